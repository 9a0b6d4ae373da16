package app.scheduled

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.composeWith

/** A scheduled message under the name TalkLambdaDispatcher kind 22 gives it. */
typealias Attachment2 = app.talk.ScheduledMessage

/** The scheduled-message pieces that compiled callers reach. */
object ScheduledMessages {
    /** One scheduled message's text (TalkLambdaDispatcher kind 22 restarts it). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Content(entry: Attachment2, composer: Composer, changed: Int) = composeWith(composer) {
        Text(entry.message.orEmpty())
    }
}
