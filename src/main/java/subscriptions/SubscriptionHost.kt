package subscriptions

/** A call subscription; connection's first is the event bus its events go to. */
class SubscriptionHost(val connection: Pair<Any?, Any?>)
