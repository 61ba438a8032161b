/*
 * Names the two license kinds, paid and free.
 */
package app.store;

public enum LicenseType
{
  PAID,
  FREE;

  LicenseType() {}
}
