package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import androidx.core.app.ShareCompat;

import com.beldetor.wifidataplus.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShareHelper
{
  /**
   * The class has no state, so this one instance serves every caller.
   */
  public static final ShareHelper INSTANCE = new ShareHelper();

  public final void shareImage(Activity activity, String filePath)
  {
    if (activity == null)
    {
      Intrinsics.checkNotNullParameter(null, "activity");
      throw null;
    }
    if (filePath == null)
    {
      Intrinsics.checkNotNullParameter(null, "filePath");
      throw null;
    }
    File file = new File(filePath);
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for this authority.
    Uri uri = FileProvider.getUriForFile(activity, "com.beldetor.wifidataplus.provider", file);
    ComponentName componentName = activity.getComponentName();
    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
    builder.setType("image/*");
    // Makes the intent use ACTION_SEND, the single-item share action, whatever action the builder
    // held before.
    if (!Intent.ACTION_SEND.equals(builder.getIntent().getAction())) {
      builder.getIntent().setAction(Intent.ACTION_SEND);
    }
    builder.setStream(uri);
    builder.setChooserTitle(R.string.how_to_share);
    // Without this flag the receiving app cannot read the content URI.
    Intent intent = builder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Intrinsics.checkNotNullExpressionValue(intent, "ShareCompat.IntentBuilde\u2026RANT_READ_URI_PERMISSION)");
    try
    {
      // If no activity can take the chooser intent, the exception is caught and the method returns
      // with nothing shown.
      activity.startActivity(intent);
      return;
    }
    // no app is available to handle the share intent
    catch (ActivityNotFoundException e) {}
  }
}
