/*
 * Receives the table loaded in OuiManager's constructor and publishes it through the volatile
 * ouiMap field, so threads that call findVendor see the finished map.
 */
package app.wifi;

import java.util.HashMap;

public final class OuiMapSetter
  implements io.reactivex.rxjava3.functions.Consumer
{
  public final OuiManager ouiManager;

  public OuiMapSetter(OuiManager ouiManager)
  {
    this.ouiManager = ouiManager;
  }

  /**
   * Replaces the manager's ouiMap with the received map. Anything that is not a HashMap fails the
   * cast.
   */
  @Override
  public void accept(Object object)
  {
    HashMap map = (HashMap)object;
    ouiManager.ouiMap = map;
  }
}
