/*
 * Receives start, success and error callbacks from a background task such as CallbackTask.
 */
package app.task;

public abstract interface TaskListener<Result, Error>
{
  public abstract void onError(Error error);

  public abstract void onStart();

  public abstract void onSuccess(Result result);
}
