/*
 * Writes a bitmap as a PNG file at a fixed place in the app cache and reports that place.
 * saveBitmap gets its target from getImagePath, so both always name the same file, and each save
 * replaces the previous image.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

public final class NetInfoImageStore
{
  public static final String getImagePath(Context context)
  {
    if (context == null)
    {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    // Gives <cache dir>/image/net_info.png; the image folder is not created here, saveBitmap does
    // that.
    return new File(context.getCacheDir(), "image").getAbsolutePath() + File.separator + "net_info.png";
  }

  public static final void saveBitmap(Context context, Bitmap bitmap)
  {
    try
    {
      if (context == null)
      {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      }
      if (bitmap == null)
      {
        Intrinsics.checkNotNullParameter(null, "bitmap");
        throw null;
      }
      String path = getImagePath(context);
      File file = new File(path);
      if (file.exists()) {
        file.delete();
      }
      File parentFile = file.getParentFile();
      if (parentFile != null) {
        // Creates the image folder on first use; without it, opening the FileOutputStream would
        // fail.
        parentFile.mkdirs();
      }
      FileOutputStream stream = new FileOutputStream(file);
      try
      {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      catch (Throwable e)
      {
        try
        {
          throw e;
        }
        finally
        {
          // closeFinally closes the stream and attaches any close failure to e as a suppressed
          // exception, so the original failure is the one that propagates.
          CloseableKt.closeFinally(stream, e);
        }
      }
      CloseableKt.closeFinally(stream, null);
    }
    catch (Throwable undeclared)
    {
      // Checked exceptions such as IOException from opening or writing the file leave the method
      // unchanged, though the method does not declare them.
      throw sneakyThrow(undeclared);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
