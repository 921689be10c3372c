// Stand-in for Play services' tasks (Google Maven only, not Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
