package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import d.c.b.b.f.a.fb1;

/**
 * Applies the theme chosen in the settings before the screen is built, and keeps it in
 * currentTheme so a later change can be noticed.
 */
public abstract class AbstractScreen extends AppCompatActivity {

  public int currentTheme;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    currentTheme = fb1.b(this);
    setTheme(currentTheme);
    super.onCreate(savedInstanceState);
  }
}
