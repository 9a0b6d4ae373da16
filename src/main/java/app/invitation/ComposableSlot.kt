package app.invitation

/** A state of the invitations screen's lists: none, all, a given set or list, toggled, reset or cleared. */
interface ComposableSlot {
    companion object {
        /** Nothing fetched yet. */
        @JvmField
        val EMPTY: ComposableSlot = NoneOption.INSTANCE
    }
}
