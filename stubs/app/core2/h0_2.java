package app.core2;

/** WorkManager WorkInfo.State under its R8 name (a copy: the library enum cannot be aliased). */
public enum h0_2 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
