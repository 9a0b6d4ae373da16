package sessions

/**
 * Talk's SignalingMessageReceiver as the call-participant code sees it (stand-in: the signaling
 * transport is not in the build): [group] holds the listeners told of the call's participant
 * lists; each is added and removed under the group's own lock.
 */
open class CallSession {
    @JvmField
    val group = ListenerGroup()

    class ListenerGroup {
        @JvmField
        val listeners: MutableSet<Any> = LinkedHashSet()
    }
}
