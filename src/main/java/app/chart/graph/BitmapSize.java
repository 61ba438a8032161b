/*
 * Immutable width and height pair that can serve as a map or set key, because equality compares
 * both fields and the hash combines them.
 */
package app.chart.graph;

public final class BitmapSize {

    public final int width;
    public final int height;

    public BitmapSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise only another BitmapSize with both
        // dimensions matching is equal, so null gives false.
        if (this != o) {
            if (o instanceof BitmapSize) {
                BitmapSize other = (BitmapSize) o;
                if (this.width == other.width && this.height == other.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, 3x4 hashes to 3 * 31 + 4 = 97 while 4x3 gives 127, so swapped sizes do not
        // collide.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BitmapSize(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
