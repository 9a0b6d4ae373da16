package app.talk

/**
 * Holds the selected room as a token rather than a TalkRoom, so replacing rooms never leaves a
 * stale room object in the state.
 */
data class TalkUiState(
    val loading: Boolean,
    val rooms: List<TalkRoom>,
    val messages: List<TalkMessage>,
    val selectedRoomToken: String?,
    val searchQuery: String,
    val roomFilter: ConversationFilter,
    val showFilterSheet: Boolean,
    val collapseSystemMessages: Boolean,
    val openRoomLastReadMessageId: Long,
    val sending: Boolean,
    val uploading: Boolean,
    val error: String?,
    val unauthorized: Boolean,
    val participants: List<TalkParticipant>,
    val participantsLoading: Boolean,
    val showParticipants: Boolean,
    val showCreateRoom: Boolean,
    val createRoomMode: ConversationType,
    val createRoomName: String,
    val userSearchQuery: String,
    val userSearchResults: List<TalkUserCandidate>,
    val selectedUsers: List<TalkUserCandidate>,
    val userSearchLoading: Boolean,
    val creatingRoom: Boolean,
    val replyToMessage: TalkMessage?,
    val showRoomInfo: Boolean,
    val messageSearchQuery: String,
    val messageSearchResults: List<TalkMessage>,
    val messageSearchLoading: Boolean,
    val offlineCached: Boolean,
    val highlightMessageId: Long?,
    val mentionCandidates: List<TalkMention>
) {
    /**
     * Recomputed on every read. Null when no token is set or no room has it. Returns the first
     * match if two rooms share a token.
     */
    val selectedRoom: TalkRoom?
        get() = selectedRoomToken?.let { rooms.firstOrNull { room -> room.token == it } }
}
