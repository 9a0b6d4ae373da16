package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** datatransport's SynchronizationGuard.CriticalSection under an invented name: work run inside the guard (a transaction). */
public interface GuardedTask extends SynchronizationGuard.CriticalSection<Object> {
    Object execute();
}
