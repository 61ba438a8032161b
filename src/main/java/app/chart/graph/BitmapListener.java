/*
 * Callback through which BitmapTask hands over the bitmaps it has just created.
 */
package app.chart.graph;

import org.jetbrains.annotations.NotNull;

public interface BitmapListener {
    void onBitmapsReady(@NotNull GraphViewBitmaps bitmaps);
}
