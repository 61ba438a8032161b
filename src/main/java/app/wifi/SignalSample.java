/*
 * One signal-strength reading: an rssi taken at a time in milliseconds, compared and hashed by
 * both values.
 */
package app.wifi;

public final class SignalSample
{
  /**
   * rssi can be changed and is part of equals and hashCode, so changing it while the sample sits
   * in a hash-based collection makes the sample unfindable there.
   */
  public int rssi;
  public final long timestampInMillis;

  public SignalSample(long timestampInMillis, int rssi)
  {
    this.timestampInMillis = timestampInMillis;
    this.rssi = rssi;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other) {
      if ((other instanceof SignalSample))
      {
        SignalSample sample = (SignalSample)other;
        if ((timestampInMillis == sample.timestampInMillis) && (rssi == sample.rssi)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // For example, timestamp 5 and rssi -60 give 5 * 31 - 60 = 95, since Long.hashCode(5) is 5.
    return Long.hashCode(timestampInMillis) * 31 + rssi;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("SignalSample(timestampInMillis=");
    builder.append(timestampInMillis);
    builder.append(", rssi=");
    builder.append(rssi);
    builder.append(")");
    return builder.toString();
  }
}
