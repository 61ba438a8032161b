/*
 * Base activity that sets the theme from AppUtils.getChosenTheme ahead of super.onCreate, because
 * the theme must be in place before any view is inflated.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import common.util.AppUtils;

/**
 * Applies the theme chosen in the settings before the screen is built, and keeps it in
 * currentTheme so a later change can be noticed.
 */
public abstract class AbstractScreen extends AppCompatActivity {

  public int currentTheme;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    currentTheme = AppUtils.getChosenTheme(this);
    setTheme(currentTheme);
    super.onCreate(savedInstanceState);
  }
}
