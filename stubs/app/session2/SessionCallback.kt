package app.session2

import app.chat.pinned.PinnedAttachment

/** Stand-in for the anchored-draggable state's drag inputs with a target: its anchors and drag target. */
class SessionCallback(private val attachment: PinnedAttachment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = attachment.chooser() to attachment.state.value
}
