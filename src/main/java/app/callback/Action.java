/*
 * Declares a callback with one run method that takes no arguments and returns nothing.
 */
package app.callback;

public abstract interface Action
{
  public abstract void run();
}
