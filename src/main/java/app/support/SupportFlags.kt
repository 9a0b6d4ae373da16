package app.support

/**
 * Stand-in for the push service's availability check (kind 6): there are no Play services here, so
 * push is never [enabled] and no push token is registered.
 */
class SupportFlags(@JvmField val kind: Int) {
    val enabled: Boolean
        get() = false
}
