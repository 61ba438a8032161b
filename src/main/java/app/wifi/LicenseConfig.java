/*
 * Sets the license type the app uses by default, which is PAID.
 */
package app.wifi;

import app.store.LicenseType;

public final class LicenseConfig
{
  public static final LicenseType defaultLicense = LicenseType.PAID;
}
