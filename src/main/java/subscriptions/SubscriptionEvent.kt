package subscriptions

/** An event of a call subscription, posted on the event bus. */
class SubscriptionEvent {
    /** Called once the event is delivered; it holds nothing that needs freeing. */
    fun release() {}
}
