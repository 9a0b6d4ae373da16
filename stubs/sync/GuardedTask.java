package sync;

/** datatransport's SynchronizationGuard.CriticalSection under an invented name: work run inside the guard (a transaction). */
public interface GuardedTask {
    Object execute();
}
