package oo

/** EventBus's PendingPost (package-private in the library): an event on its way to a subscription. */
class ComposableSlot private constructor(@JvmField val destination: PostTarget, @JvmField val event: Any?) {
    companion object {
        @JvmStatic
        fun create(destination: PostTarget, event: Any?) = ComposableSlot(destination, event)
    }
}
