package b3

import androidx.compose.runtime.Composer
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.ProvideLocalContent
import app.ui5.ComposablesKt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ru.pelrotra.talk.chat.ChatActivity
import urls.ApiUrls

/**
 * The first commit's app.dispatch.ComposableLambda under its R8 name (restart lambdas by kind).
 * Kind 3: the restart of ComposablesKt.loadImage(source, data, action); kind 6: of ChatUiKt's ProvideLocalContent(modifier, local, content);
 * kind 7: the schedule picker's callback of app.files.ComposableWrapper kind 2, (sendAt, silent) schedules the message.
 */
class e_2(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) :
    Function2<Any?, Any?, Unit> {
    /** Kind 7: schedules [text] in [activity]'s room, replying to [replyTo], under [referenceId]. */
    constructor(activity: ChatActivity, text: String, replyTo: Int, referenceId: String) : this(activity, text, referenceId, replyTo, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        6 -> ProvideLocalContent(first as androidx.compose.ui.Modifier, second as t2.l1_2<Any?>, third as j_2, p1 as Composer, t2.q_2.J(changed or 1))
        7 -> schedule(first as ChatActivity, p1 as Long, p2 as Boolean)
        else -> ComposablesKt.loadImage(first as b2.g_2, second as f2.d_2, third as dm.a_2, p1 as Composer, t2.q_2.J(changed or 1))
    }

    private fun schedule(activity: ChatActivity, sendAt: Long, silent: Boolean) {
        val user = activity.conversationUser()
        val url = ApiUrls.scheduledMessageUrl(user.baseUrl, activity.roomToken(), "").trimEnd('/')
        activity.lifecycleScope.launch {
            runCatching { activity.getApi().scheduleMessage(user.getCredentials(), url, second as String, changed, silent, third as String, sendAt) }
                .onFailure { if (it !is CancellationException) Toast.makeText(activity, it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show() }
        }
    }
}
