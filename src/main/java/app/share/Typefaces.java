/*
 * Lazily creates three system typefaces (light, regular sans-serif and bold condensed) and keeps
 * them in one shared instance.
 */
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
    sansSerifLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    sansSerif = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    sansSerifCondensed = Typeface.create("sans-serif-condensed", Typeface.BOLD);
  }

  /**
   * The first call builds the instance and stores it in INSTANCE. Later calls return that
   * instance, or whatever has since been assigned to the public field.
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
