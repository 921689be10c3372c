// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks, Google Maven only,
// not Maven Central), as the ML Kit stand-in hands it back: a task already done, with its result or
// its failure.
package com.google.android.gms.tasks;

public class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  public Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  /**
   * The listener runs at once on the calling thread, whereas Play services calls it on the main
   * thread.
   */
  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    if (exception == null) {
      listener.onSuccess(result);
    }
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) {
      listener.onFailure(exception);
    }
    return this;
  }
}
