package app.wifi;

import java.util.HashMap;

public final class HistorySetter<T>
  implements io.reactivex.rxjava3.functions.Consumer
{
  public final OuiManager preferences;

  public HistorySetter(OuiManager ouiManager)
  {
    preferences = ouiManager;
  }

  /**
   * Replaces the manager's ouiMap with the received map. Anything that is not a HashMap fails the
   * cast.
   */
  @Override
  public void accept(Object object)
  {
    HashMap map = (HashMap)object;
    preferences.ouiMap = map;
  }
}
