package app.wifi.scanlist;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The value field is each order's own number, but NetworkListAdapter picks a comparator by
 * declaration position, so reordering these constants changes which sort each one gets.
 */
public enum SortOrder {
    DEFAULT(0),
    SSID_ASCENDING(1),
    CHANNEL_ASCENDING(2),
    BETTER_SECURITY_ASCENDING(3),
    SIGNAL_ASCENDING(4);

    public static final Companion Companion = new Companion(null);
    public final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /** Returns the order with the given value, or DEFAULT when none matches. */
        public final SortOrder fromValue(int i) {
            // Linear scan over values(); a value outside 0..4, such as -1 or 5, matches nothing.
            Object obj;
            SortOrder[] orders = SortOrder.values();
            int index = 0;
            while (true) {
                if (index >= orders.length) {
                    obj = null;
                    break;
                }
                obj = orders[index];
                index++;
                if (((SortOrder) obj).value == i) {
                    break;
                }
            }
            SortOrder sortOrder = (SortOrder) obj;
            return sortOrder != null ? sortOrder : SortOrder.DEFAULT;
        }
    }

    /** For Kotlin callers, which reach the nested class rather than the field under this name. */
    public static SortOrder fromValue(int i) {
        return Companion.fromValue(i);
    }

    SortOrder(int i) {
        this.value = i;
    }
}
