package app.ui

import app.chat.pinned.PinnedAttachment

/** Stand-in for the anchored-draggable state's last drag velocity. */
class GridItemContent(private val attachment: PinnedAttachment) {
    fun currentValue(): Float = attachment.velocity.floatValue
}
