package app.share;

import android.graphics.Typeface;

public class Typefaces
{
  public static Typefaces INSTANCE;
  public final Typeface sansSerif;
  public final Typeface sansSerifCondensed;
  public final Typeface sansSerifLight;

  public Typefaces()
  {
    // Style 0 is Typeface.NORMAL and 1 is Typeface.BOLD, so the condensed face is bold.
    sansSerifLight = Typeface.create("sans-serif-light", 0);
    sansSerif = Typeface.create(Typeface.SANS_SERIF, 0);
    sansSerifCondensed = Typeface.create("sans-serif-condensed", 1);
  }

  /**
   * Builds the shared instance on first call and returns that same one afterwards.
   */
  public static Typefaces getInstance()
  {
    Typefaces typefaces = INSTANCE;
    if (INSTANCE == null)
    {
      typefaces = new Typefaces();
      INSTANCE = typefaces;
    }
    return typefaces;
  }
}
