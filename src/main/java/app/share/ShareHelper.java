package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import c.i.d.k_2;

import com.beldetor.wifidataplus.R;

import h.p.c.g_2;

import java.io.File;

public final class ShareHelper
{
  public static final ShareHelper INSTANCE = new ShareHelper();

  /**
   * Both arguments are required; null ends in an exception before anything is shared.
   */
  public final void shareImage(Activity activity, String filePath)
  {
    if (activity == null)
    {
      g_2.a("activity");
      throw null;
    }
    if (filePath == null)
    {
      g_2.a("filePath");
      throw null;
    }
    File file = new File(filePath);
    // The file is turned into a content URI under this provider authority, so other apps never get
    // a raw file path.
    Uri uri = FileProvider.a(activity, "com.beldetor.wifidataplus.provider").a(file);
    ComponentName componentName = activity.getComponentName();
    k_2 builder = new k_2(activity, componentName);
    builder.b.setType("image/*");
    // The action is forced to SEND whatever the builder started with.
    if (!"android.intent.action.SEND".equals(builder.b.getAction())) {
      builder.b.setAction("android.intent.action.SEND");
    }
    builder.g = null;
    builder.b.putExtra("android.intent.extra.STREAM", uri);
    builder.c = builder.a.getText(R.string.how_to_share);
    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Without it the receiving app cannot read the
    // content URI.
    Intent intent = builder.a().addFlags(1);
    g_2.a(intent, "ShareCompat.IntentBuilde\u2026RANT_READ_URI_PERMISSION)");
    try
    {
      activity.startActivity(intent);
      return;
    }
    // no app is available to handle the share intent
    catch (ActivityNotFoundException e) {}
  }
}
