/*
 * Callback that reports the user's field choice as one list of indexes.
 */
package app.details;

import java.util.List;

/**
 * Receives the indexes of the chosen fields in one call.
 */
public interface FieldsSelectionListener {
    void onFieldsSelected(List<Integer> indexes);
}
