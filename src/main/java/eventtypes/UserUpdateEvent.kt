package eventtypes

/** Posted when a stored account was updated (or failed to be): [kind] tells what was updated. */
data class UserUpdateEvent(val success: Boolean, val userId: Long, val kind: Int)
