package subscriptions

/** Stand-in for Compose's pinned-item handle of a focused node: start pins, stop releases. */
interface Subscription {
    fun start()

    fun stop()
}
