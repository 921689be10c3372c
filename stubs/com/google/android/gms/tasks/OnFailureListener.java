// Stand-in for Play services' tasks (Google Maven only, not Maven Central).
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
