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
)
