package app.util

/** Names the thread of an asynchronous decoder adapter: [role] 0 for callbacks, 1 for queueing. */
class MailAttachment(@JvmField val trackType: Int, @JvmField val role: Int)
