package app.work;

/** WorkManager's Scheduler (the immediate scheduler DelayedWorkTracker hands due work to) under the name app.work uses. */
public interface AccountSettings extends androidx.work.impl.Scheduler {
}
