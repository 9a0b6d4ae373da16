package popup

/** Stand-in for Compose's popup layout: its anchor content and popup content size (DispatchLambda kind 15). */
interface ChatListState {
    val anchor: AnchorContent?
    val popupContentSize: Any?

    /** The popup's anchor. */
    interface AnchorContent {
        fun isAttached(): Boolean
    }

    companion object {
        @JvmStatic
        fun anchorContent(holder: ChatListState): AnchorContent? = holder.anchor
    }
}
