/*
 * Carries a background task's computed value and the error it threw, if any.
 */
package app.task;

public class TaskResult
{
  public Object error;
  public Object result;
}
