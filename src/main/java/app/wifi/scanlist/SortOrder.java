package app.wifi.scanlist;

import h.p.c.f_2;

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
        public Companion(f_2 marker) {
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

    SortOrder(int i) {
        this.value = i;
    }
}
