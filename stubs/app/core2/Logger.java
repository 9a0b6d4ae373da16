package app.core2;

/** WorkManager's Clock (third DelayedWorkTracker argument) under the name app.work uses. */
public interface Logger extends androidx.work.Clock {
}
