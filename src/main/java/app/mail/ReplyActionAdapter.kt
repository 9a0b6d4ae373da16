/*
 * Adapts two-argument callbacks onto ActionCallback.compose. Kind 0 takes a compose mode and a
 * message, and composes immediately with SendPreset.NOW. Any other kind takes a message and a
 * send-later option, and starts a scheduled reply unless the preset is NOW.
 */
package app.mail

import app.dispatch.ActionCallback

class ReplyActionAdapter(
    val kind: Int,
    val handler: ActionCallback
): Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val mode = p1 as ComposeMode
                val detail = p2 as MailMessageDetail
                handler.compose(mode, detail, SendPreset.NOW, sendAt = null)
            }
            else -> {
                val detail = p1 as MailMessageDetail
                val option = p2 as MailSendLaterOption
                if (option.preset != SendPreset.NOW) {
                    handler.compose(ComposeMode.REPLY, detail, option.preset, option.sendAtEpochSeconds)
                }
            }
        }
    }
}
