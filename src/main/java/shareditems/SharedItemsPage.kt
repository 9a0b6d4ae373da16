package shareditems

/** One page of a room's shared items of [type], ordered by message id; [lastSeenId] is the server's x-chat-last-given. */
data class SharedItemsPage(
    val items: List<Any>,
    val type: SharedItemType,
    val lastSeenId: Int?,
    val mightHaveMoreItems: Boolean,
)
