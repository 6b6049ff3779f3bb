// Stand-in for Google Play services tasks (not served by a registry here): told when a task ends.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
