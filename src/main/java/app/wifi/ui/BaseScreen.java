/*
 * Abstract screen type that adds nothing to AbstractScreen.
 */
package app.wifi.ui;

import app.base.AbstractScreen;

public abstract class BaseScreen
  extends AbstractScreen
{}
