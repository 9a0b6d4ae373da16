package guard

/** datatransport's SynchronizationGuard.CriticalSection over any result. */
typealias CriticalSection = CriticalWork<Any?>
