package app.ui.compose

/**
 * Compose's PointerInputEventData (one pointer of a platform event; internal to Compose UI) under an
 * invented name. Offsets are packed Longs.
 */
class MailAttachmentItem(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
)
