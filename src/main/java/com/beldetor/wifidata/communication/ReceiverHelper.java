package com.beldetor.wifidata.communication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import c.o.b;
import c.o.c_2;
import c.o.m;

import h.j_2;
import h.k.e_2;
import h.p.b.l_2;
import h.p.c.g_2;

import java.util.Iterator;
import java.util.List;

/**
 * Ties a broadcast receiver to owner callbacks. e registers it for the listed actions and f
 * unregisters it. Subclasses override e to publish an initial state.
 */
public class ReceiverHelper implements c_2 {
  public final Context context;
  public final l_2<Intent, j_2> onIntentReceived;
  public List<String> actions;
  public BroadcastReceiver receiver;

  public ReceiverHelper(final Context context,
                        final List<String> actions,
                        final l_2<? super Intent, j_2> onIntentReceived) {
    if (context == null) {
      g_2.a("context");
      throw null;
    } else if (actions == null) {
      g_2.a("actions");
      throw null;
    } else if (onIntentReceived == null) {
      g_2.a("onIntentReceived");
      throw null;
    }
    this.context = context;
    this.onIntentReceived = (l_2<Intent, j_2>) onIntentReceived;
    this.actions = e_2.a((Iterable)actions);
    this.receiver = new BroadcastReceiver() {
      public void onReceive(Context context, Intent intent) {
        if (context == null) {
          g_2.a("context");
          throw null;
        } else if (intent == null) {
          g_2.a("intent");
          throw null;
        }
        // Intents whose action is not in the list are dropped without calling the handler.
        if (ReceiverHelper.this.actions.contains(intent.getAction())) {
          ReceiverHelper.this.onIntentReceived.a(intent);
        }
      }
    };
  }

  public void a(m owner) {
    b.d(this, owner);
  }

  public void b(m owner) {
    b.b(this, owner);
  }

  public void c(m owner) {
    b.a(this, owner);
  }

  public void d(m owner) {
    b.c(this, owner);
  }

  public void e(m owner) {

    if (owner == null) {
      g_2.a("owner");
      throw null;
    }
    b.e(this, owner);
    // An empty actions list gives an empty filter, which matches no broadcast.
    IntentFilter intentFilter = new IntentFilter();
    Iterator<String> iterator = this.actions.iterator();

    while(iterator.hasNext()) {
      String action = iterator.next();
      intentFilter.addAction(action);
    }

    // Each call to e registers the same receiver again, using a newly built filter.
    this.context.registerReceiver(this.receiver, intentFilter);
  }

  public void f(m owner) {
    if (owner == null) {
      g_2.a("owner");
      throw null;
    }
    b.f(this, owner);

    // Errors are swallowed, so f does not throw if e never ran or the receiver was already
    // unregistered.
    try {
      this.context.unregisterReceiver(this.receiver);
    } catch (Exception exc) { }

  }
}
