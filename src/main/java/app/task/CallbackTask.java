/*
 * Runs compute on a background thread and reports the outcome to a listener on the main thread.
 * onPreExecute calls onStart, doInBackground stores the value or the thrown exception in a
 * TaskResult, and onPostExecute sends that on to onSuccess or onError.
 */
package app.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class CallbackTask<Params, Progress, Result>
  extends AsyncTask<Params, Progress, TaskResult>
{
  /**
   * The listener is held weakly, so the task does not keep it alive. Once it has been collected,
   * every callback is skipped.
   */
  public WeakReference<TaskListener<Result, Exception>> listener;

  public CallbackTask(TaskListener<Result, Exception> taskListener)
  {
    listener = new WeakReference<>(taskListener);
  }

  public abstract Result compute();

  @Override
  public TaskResult doInBackground(Params... params)
  {
    TaskResult taskResult = new TaskResult();
    try
    {
      taskResult.result = compute();
      return taskResult;
    }
    catch (Exception e)
    {
      taskResult.error = e;
      e.printStackTrace();
    }
    return taskResult;
  }

  @Override
  public void onPostExecute(TaskResult taskResult)
  {
    TaskListener taskListener = (TaskListener)listener.get();
    if (taskListener != null)
    {
      Object result = taskResult.result;
      // A null result counts as a failure, so if compute returned null without throwing, onError
      // receives null.
      if (result != null)
      {
        taskListener.onSuccess(result);
        return;
      }
      taskListener.onError(taskResult.error);
    }
  }

  @Override
  public void onPreExecute()
  {
    super.onPreExecute();
    TaskListener taskListener = (TaskListener)listener.get();
    if (taskListener != null) {
      taskListener.onStart();
    }
  }
}
