package app.calls

import android.content.Intent
import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity

/**
 * The conversation info screen's handler of an activity result's data (HttpTransportBackend.onActivityResult, kind 9).
 * What kind 9 does with the data is in no source and nothing registers that callback, so the data is not used.
 */
class CallParams(private val activity: ConversationInfoActivity, private val kind: Int) : (Intent?) -> Unit {
    override fun invoke(data: Intent?) {}
}
