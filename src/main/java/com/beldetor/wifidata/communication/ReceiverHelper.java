/*
 * Wraps a context, a list of actions and a callback in a single BroadcastReceiver. While the owner
 * is started, that receiver is registered for the actions, and each delivered intent whose action
 * is listed goes to the callback. Subclasses pass the actions and callback to the constructor and
 * publish a first value around their call to super.onStart.
 */
package com.beldetor.wifidata.communication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Ties a broadcast receiver to owner callbacks. onStart registers it for the listed actions and onStop
 * unregisters it. Subclasses override onStart to publish an initial state.
 */
public class ReceiverHelper implements DefaultLifecycleObserver {
  public final Context context;
  /**
   * Invoked by the inner receiver, on the main thread, for every matching intent; the cast drops
   * the wildcard so the stored function can take an Intent.
   */
  public final Function1<Intent, Unit> onIntentReceived;
  public List<String> actions;
  public BroadcastReceiver receiver;

  public ReceiverHelper(final Context context,
                        final List<String> actions,
                        final Function1<? super Intent, Unit> onIntentReceived) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    } else if (actions == null) {
      Intrinsics.checkNotNullParameter(null, "actions");
      throw null;
    } else if (onIntentReceived == null) {
      Intrinsics.checkNotNullParameter(null, "onIntentReceived");
      throw null;
    }
    this.context = context;
    this.onIntentReceived = (Function1<Intent, Unit>) onIntentReceived;
    // toMutableList makes a copy, so later changes to the caller's list do not change which
    // actions are registered or accepted.
    this.actions = CollectionsKt.toMutableList(actions);
    // One receiver instance is created per helper and reused across every start and stop.
    this.receiver = new BroadcastReceiver() {
      public void onReceive(Context context, Intent intent) {
        if (context == null) {
          Intrinsics.checkNotNullParameter(null, "context");
          throw null;
        } else if (intent == null) {
          Intrinsics.checkNotNullParameter(null, "intent");
          throw null;
        }
        // The receiver checks the action against the list again, so an intent with a null or
        // unlisted action is dropped without calling the callback.
        if (ReceiverHelper.this.actions.contains(intent.getAction())) {
          ReceiverHelper.this.onIntentReceived.invoke(intent);
        }
      }
    };
  }

  public void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  public void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  public void onStart(LifecycleOwner owner) {

    if (owner == null) {
      Intrinsics.checkNotNullParameter(null, "owner");
      throw null;
    }
    DefaultLifecycleObserver.super.onStart(owner);
    IntentFilter intentFilter = new IntentFilter();
    // Example: a list holding only CONNECTIVITY_ACTION gives a filter for that one action, while
    // an empty list gives a filter with no actions, which matches no broadcast.
    Iterator<String> iterator = this.actions.iterator();

    while(iterator.hasNext()) {
      String action = iterator.next();
      intentFilter.addAction(action);
    }

    // Each call to onStart registers the same receiver again, using a newly built filter.
    this.context.registerReceiver(this.receiver, intentFilter);
  }

  public void onStop(LifecycleOwner owner) {
    if (owner == null) {
      Intrinsics.checkNotNullParameter(null, "owner");
      throw null;
    }
    DefaultLifecycleObserver.super.onStop(owner);

    // Errors are swallowed, so onStop does not throw if onStart never ran or the receiver was already
    // unregistered.
    try {
      this.context.unregisterReceiver(this.receiver);
    } catch (Exception exc) { }

  }
}
