// Stand-in for Google Play services Tasks (not served by the registry).
package com.google.android.gms.tasks;

/** Finishes its task with a result or an exception, once. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}
