/*
 * Selection listener base that ignores the nothing-selected event, leaving only item selection for
 * subclasses.
 */
package app.chart.bar;

import android.widget.AdapterView;

public abstract class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
