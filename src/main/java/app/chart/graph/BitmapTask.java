/*
 * Creates the two off-screen bitmaps for the graph on a background thread and delivers them on the
 * UI thread. The listener is held only through a weak reference, so a running task does not keep
 * its view alive. If the listener has been collected, the result is dropped. A cancelled AsyncTask
 * skips onPostExecute, so a cancelled task never calls back.
 */
package app.chart.graph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

public final class BitmapTask extends AsyncTask<Void, Void, GraphViewBitmaps> {

    public final BitmapSize size;
    public final WeakReference<app.chart.graph.BitmapListener> listener;

    public BitmapTask(BitmapSize size, @NotNull WeakReference<app.chart.graph.BitmapListener> listener) {
        this.size = size;
        this.listener = listener;
    }

    @NotNull
    @Override
    public GraphViewBitmaps doInBackground(Void[] params) {
        // Each bitmap uses 4 bytes per ARGB_8888 pixel, so a 1080×600 size costs 2,592,000 bytes
        // per bitmap. Two are allocated here.
        final Bitmap mainBackgroundBitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        // The cache is drawn without density scaling.
        mainBackgroundBitmap.setDensity(Bitmap.DENSITY_NONE);
        final Canvas mainCanvas = new Canvas(mainBackgroundBitmap);
        // The scratch bitmap keeps the default density. It only receives copies of the main bitmap
        // at offset 0.
        final Bitmap tempBitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        final Canvas tempCanvas = new Canvas(tempBitmap);
        return new GraphViewBitmaps(mainBackgroundBitmap, tempBitmap, mainCanvas, tempCanvas);
    }

    @Override
    public void onPostExecute(GraphViewBitmaps result) {
        final app.chart.graph.BitmapListener target = this.listener.get();
        if (target != null) {
            target.onBitmapsReady(result);
        }
    }
}
