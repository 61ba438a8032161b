/*
 * Immutable holder for a main and a scratch bitmap of the same size, each with a Canvas drawing
 * into it. equals, hashCode and toString compare and print all four references as a value.
 */
package app.chart.graph;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Objects;

public final class GraphViewBitmaps {

    public final Bitmap mainBitmap;
    public final Bitmap tempBitmap;
    public final Canvas mainCanvas;
    public final Canvas tempCanvas;

    public GraphViewBitmaps(Bitmap mainBitmap, Bitmap tempBitmap, Canvas mainCanvas, Canvas tempCanvas) {
        this.mainBitmap = mainBitmap;
        this.tempBitmap = tempBitmap;
        this.mainCanvas = mainCanvas;
        this.tempCanvas = tempCanvas;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is field by field. Objects.equals makes null fields compare equal only to null.
        if (this != obj) {
            if (obj instanceof GraphViewBitmaps) {
                GraphViewBitmaps other = (GraphViewBitmaps) obj;
                if (Objects.equals(this.mainBitmap, other.mainBitmap) && Objects.equals(this.tempBitmap, other.tempBitmap) && Objects.equals(this.mainCanvas, other.mainCanvas) && Objects.equals(this.tempCanvas, other.tempCanvas)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.mainBitmap;
        // Uses the 31-multiplier scheme ((h1·31 + h2)·31 + h3)·31 + h4, with null counting as 0.
        // Hashes 1, 2, 3 and 4 give 31, then 1023, then 31806, then 31810. Overflow wraps silently
        // in int arithmetic.
        int result = (bitmap != null ? bitmap.hashCode() : 0) * 31;
        bitmap = this.tempBitmap;
        result = (result + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        Canvas canvas = this.mainCanvas;
        result = (result + (canvas != null ? canvas.hashCode() : 0)) * 31;
        canvas = this.tempCanvas;
        return result + (canvas != null ? canvas.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GraphViewBitmaps(mainBitmap=" + this.mainBitmap + ", tempBitmap=" + this.tempBitmap + ", mainCanvas=" + this.mainCanvas + ", tempCanvas=" + this.tempCanvas + ")";
    }
}
