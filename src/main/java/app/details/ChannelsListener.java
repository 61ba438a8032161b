package app.details;

import java.util.List;

/**
 * Receives a whole list of channels in one call.
 */
public interface ChannelsListener {
    void onChannelsChanged(List<Integer> channels);
}
