package messages

import androidx.fragment.app.Fragment

// The chat's message sheets that report an action picked for a message to the chat screen
// (ReferenceInvoker kinds 2 to 6, ChatActivity.onMessageAction).

/** [commonMessageInterface] is the chat screen it reports to. */
class MessageFragment(@JvmField val commonMessageInterface: Any)

/** [commonMessageInterface] is the chat screen it reports to. */
class ThreadFragment(@JvmField val commonMessageInterface: Any)

/** [commonMessageInterface] is the chat screen it reports to. */
class ReplyFragment(@JvmField val commonMessageInterface: Any)

/** A sheet shown in the chat screen's activity, which it reports to. */
class Query : Fragment()

/** A sheet shown in the chat screen's activity, which it reports to. */
class ChatFragmentHost : Fragment()
