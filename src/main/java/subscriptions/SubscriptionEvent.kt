package subscriptions

/** An event of a call subscription, posted on the event bus. */
class SubscriptionEvent
