/*
 * Callback that receives the number of a selected channel.
 */
package app.details;

public interface ChannelSelectionListener {
    void onChannelSelected(int channel);
}
