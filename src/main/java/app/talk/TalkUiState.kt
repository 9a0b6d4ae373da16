/*
 * Holds one immutable snapshot of the chat screen: rooms and the selected room, messages and
 * message search, the create-room form with user search, participants, reply and highlight
 * targets, and loading, sending and error flags. Changes are made by copying. Kotlin code uses the
 * data class copy, while Java code uses the companion copy, which chooses per field between the
 * old value and a passed one by a bit mask. Three Java-facing aliases are filled from constructor
 * values, and selectedRoom is looked up in rooms on each read.
 */
package app.talk

data class TalkUiState(
    val loading: Boolean,
    val rooms: List<TalkRoom>,
    val messages: List<TalkMessage>,
    @JvmField val selectedRoomToken: String?,
    @JvmField val searchQuery: String,
    val roomFilter: ConversationFilter,
    val showFilterSheet: Boolean,
    val collapseSystemMessages: Boolean,
    val openRoomLastReadMessageId: Long,
    val sending: Boolean,
    val uploading: Boolean,
    val error: String?,
    @JvmField val unauthorized: Boolean,
    val participants: List<TalkParticipant>,
    val participantsLoading: Boolean,
    val showParticipants: Boolean,
    val showCreateRoom: Boolean,
    val createRoomMode: ConversationType,
    val createRoomName: String,
    val userSearchQuery: String,
    val userSearchResults: List<TalkUserCandidate>,
    @JvmField val selectedUsers: List<TalkUserCandidate>,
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
    // Java reads the create-room mode, its name and the open room under these names.
    @JvmField val chatType: ConversationType = createRoomMode
    @JvmField val groupTitle: String = createRoomName
    /**
     * Like the two above, roomId is set when an instance is built, so a copy with a new
     * selectedRoomToken gets a matching roomId.
     */
    @JvmField val roomId: String? = selectedRoomToken

    companion object {
        /**
         * For Java callers: each set bit of mask keeps that field (bit i for the i-th argument)
         * from state, each clear bit takes the passed value.
         */
        @JvmStatic
        fun copy(
            state: TalkUiState,
            loading: Boolean,
            rooms: List<TalkRoom>?,
            messages: List<TalkMessage>?,
            selectedRoomToken: String?,
            searchQuery: String?,
            roomFilter: ConversationFilter?,
            showFilterSheet: Boolean,
            collapseSystemMessages: Boolean,
            openRoomLastReadMessageId: Long,
            sending: Boolean,
            uploading: Boolean,
            error: String?,
            unauthorized: Boolean,
            participants: List<TalkParticipant>?,
            participantsLoading: Boolean,
            showParticipants: Boolean,
            showCreateRoom: Boolean,
            createRoomMode: ConversationType?,
            createRoomName: String?,
            userSearchQuery: String?,
            userSearchResults: List<TalkUserCandidate>?,
            selectedUsers: List<TalkUserCandidate>?,
            userSearchLoading: Boolean,
            creatingRoom: Boolean,
            replyToMessage: TalkMessage?,
            showRoomInfo: Boolean,
            messageSearchQuery: String?,
            messageSearchResults: List<TalkMessage>?,
            messageSearchLoading: Boolean,
            offlineCached: Boolean,
            highlightMessageId: Long?,
            mentionCandidates: List<TalkMention>?,
            mask: Int
        ): TalkUiState {
            // Reads bit index of mask. Because ushr shifts in zeros, bit 31 of a negative mask
            // reads like any other bit. With mask 5 (binary 101), keep(0) and keep(2) are true, so
            // loading and messages come from state and every other field comes from the arguments.
            // Mask -1 returns a copy equal to state, and mask 0 takes every argument.
            fun keep(index: Int) = (mask ushr index) and 1 != 0
            // The 32 fields use bits 0 to 31, one each, in declaration order. For a non-null
            // field, a clear bit with a null argument throws NullPointerException at !!, while a
            // set bit ignores the argument. selectedRoomToken, error, replyToMessage and
            // highlightMessageId take a passed null as their new value.
            return state.copy(
                loading = if (keep(0)) state.loading else loading,
                rooms = if (keep(1)) state.rooms else rooms!!,
                messages = if (keep(2)) state.messages else messages!!,
                selectedRoomToken = if (keep(3)) state.selectedRoomToken else selectedRoomToken,
                searchQuery = if (keep(4)) state.searchQuery else searchQuery!!,
                roomFilter = if (keep(5)) state.roomFilter else roomFilter!!,
                showFilterSheet = if (keep(6)) state.showFilterSheet else showFilterSheet,
                collapseSystemMessages = if (keep(7)) state.collapseSystemMessages else collapseSystemMessages,
                openRoomLastReadMessageId = if (keep(8)) state.openRoomLastReadMessageId else openRoomLastReadMessageId,
                sending = if (keep(9)) state.sending else sending,
                uploading = if (keep(10)) state.uploading else uploading,
                error = if (keep(11)) state.error else error,
                unauthorized = if (keep(12)) state.unauthorized else unauthorized,
                participants = if (keep(13)) state.participants else participants!!,
                participantsLoading = if (keep(14)) state.participantsLoading else participantsLoading,
                showParticipants = if (keep(15)) state.showParticipants else showParticipants,
                showCreateRoom = if (keep(16)) state.showCreateRoom else showCreateRoom,
                createRoomMode = if (keep(17)) state.createRoomMode else createRoomMode!!,
                createRoomName = if (keep(18)) state.createRoomName else createRoomName!!,
                userSearchQuery = if (keep(19)) state.userSearchQuery else userSearchQuery!!,
                userSearchResults = if (keep(20)) state.userSearchResults else userSearchResults!!,
                selectedUsers = if (keep(21)) state.selectedUsers else selectedUsers!!,
                userSearchLoading = if (keep(22)) state.userSearchLoading else userSearchLoading,
                creatingRoom = if (keep(23)) state.creatingRoom else creatingRoom,
                replyToMessage = if (keep(24)) state.replyToMessage else replyToMessage,
                showRoomInfo = if (keep(25)) state.showRoomInfo else showRoomInfo,
                messageSearchQuery = if (keep(26)) state.messageSearchQuery else messageSearchQuery!!,
                messageSearchResults = if (keep(27)) state.messageSearchResults else messageSearchResults!!,
                messageSearchLoading = if (keep(28)) state.messageSearchLoading else messageSearchLoading,
                offlineCached = if (keep(29)) state.offlineCached else offlineCached,
                highlightMessageId = if (keep(30)) state.highlightMessageId else highlightMessageId,
                mentionCandidates = if (keep(31)) state.mentionCandidates else mentionCandidates!!,
            )
        }
    }

    /**
     * Not stored: returns the first room whose token equals selectedRoomToken, or null when the
     * token is null or no room matches. With room tokens b, a, a and selectedRoomToken a, the
     * second room is returned.
     */
    val selectedRoom: TalkRoom?
        get() = selectedRoomToken?.let { rooms.firstOrNull { room -> room.token == it } }
}
