package app.scheduling;

/** WorkManager's RunnableScheduler (second DelayedWorkTracker argument) under the name app.work uses. */
public interface Clock extends androidx.work.RunnableScheduler {
}
