/*
 * Stand-in for Google Mobile Ads' AdRequest. This is not the vendor's code: it is a small local
 * replacement written from this app's callers, with only the members they use.
 * Behaviour: an empty request object made by Builder.build(); it carries no data.
 */
package com.google.android.gms.ads;

public final class AdRequest {
  /** Error code reported when no ad is available. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {
  }

  public static final class Builder {
    public Builder() {
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
