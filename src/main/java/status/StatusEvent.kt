package status

/**
 * An account-level result posted on the event bus (Talk's EventStatus): whether the operation
 * went well ([isAllGood]), for which account ([userId]), and which kind of operation it was
 * ([eventType]: 1 is the push registration at the proxy).
 */
class StatusEvent(@JvmField val isAllGood: Boolean, @JvmField val userId: Long, @JvmField val eventType: Int)
