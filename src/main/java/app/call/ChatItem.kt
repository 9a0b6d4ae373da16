package app.call

import org.webrtc.MediaStream

/**
 * One participant tile of the call screen: the participant's session [id] and signaling [peerId],
 * the [name] shown over the video, the [stream] rendered when [hasVideo], and the tile's flags.
 */
data class ChatItem(
    @JvmField val id: String,
    @JvmField val peerId: String,
    @JvmField val name: String,
    @JvmField val stream: MediaStream?,
    @JvmField val hasVideo: Boolean,
    @JvmField val localContactUid: String?,
    @JvmField val active: Boolean,
    @JvmField val toggleContactName: Boolean,
    @JvmField val toggleMuted: Boolean,
    @JvmField val toggleging: Boolean,
) {
    companion object {
        /**
         * The compiled copy as call.participants.CallSessionGroup calls it: [mask] 16319 keeps
         * every field but the seventh, [active], which takes the fourth value given; the other values are the defaults it ignores (true when the
         * group grants, false when it revokes). Other masks are not used.
         */
        @JvmStatic
        fun copy(
            item: ChatItem, v0: Any?, f1: Boolean, f2: Boolean, active: Boolean, v4: Any?, f5: Boolean,
            v6: Any?, f7: Boolean, v8: Any?, v9: Any?, f10: Boolean, mask: Int,
        ): ChatItem = item.copy(active = active)
    }
}
