package guard

/** datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard. */
fun interface CriticalWork<T> {
    fun execute(): T
}
