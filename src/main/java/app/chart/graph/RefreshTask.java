/*
 * Timer task that requests a redraw of its graph view from the timer thread.
 */
package app.chart.graph;

import java.util.TimerTask;

public class RefreshTask extends TimerTask {

    public final TimeGraphView owner;

    public RefreshTask(TimeGraphView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // postInvalidate is the variant of invalidate that may be called off the UI thread.
        owner.postInvalidate();
    }
}
