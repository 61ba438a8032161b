/*
 * Lists app stores. toString gives each store's key, so SamsungApps prints as samsungApps.
 */
package app.store;

public enum Store
{
  GooglePlay("googlePlay"),
  SamsungApps("samsungApps"),
  Other("other");

  public String value;

  Store(String value)
  {
    this.value = value;
  }

  @Override
  public String toString()
  {
    return value;
  }
}
