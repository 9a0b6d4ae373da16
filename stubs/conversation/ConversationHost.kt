package conversation

import locals.LocalNode
import subscriptions.Subscription

/** Stand-in for Compose's focusable pinnable-container node: attached or not, and the pin it holds while focused. */
abstract class ConversationHost : LocalNode {
    var active = false
    var subscription: Subscription? = null
}
