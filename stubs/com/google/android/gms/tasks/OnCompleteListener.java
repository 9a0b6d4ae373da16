// Stand-in for Google Play services Tasks (not served by the registry): only what the app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
