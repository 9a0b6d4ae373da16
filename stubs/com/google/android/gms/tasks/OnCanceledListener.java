// Stand-in for Google Play services Tasks (not served by the registry).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
