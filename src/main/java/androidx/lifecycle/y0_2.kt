package androidx.lifecycle

import android.util.Log
import app.auth.AuthSession
import app.avatar.SpreedUtils
import app.chat.presenter.ConversationViewModel
import app.talk.RoomViewModel
import app.talk.upload
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrotra.talk.api.NcApi
import kotlin.coroutines.Continuation
import users.ConversationUser

/**
 * Kind 12 (PinnedMessageLoader's fetch, a flow block): emits message [fifth] of room [fourth] on [third] as
 * the API [first] gives it with authorization [second].
 * Kind 2 (app.chat.ui.ComposeContentLambda kind 8): saves the contact form's contact ([third] name, [fourth] email,
 * [fifth] phone) through view model [first], then tells [second].
 * Kind 9 (e3.a_2 kind 3, the room's mic button): sends a recorded voice message ([second] the file) to the room [fourth]
 * through the room's upload ([first] the view model, [third] the account), which shows a refusal and then reads the room again.
 */
class y0_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    /** The 3-argument form app.ui.util.AppUtils.runAllSuspending builds (tasks, jobs). */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?) : this(first, second, null, null, continuation, 0)

    /** Kind 1 (repeatOnLifecycle's body, w0_2 kind 1): [fourth] runs each time [first] (x_2) reaches [second] (w_2). */
    constructor(lifecycle: Any?, state: Any?, scope: Any?, block: Any?, continuation: Continuation<*>?) :
        this(lifecycle, state, scope, block, continuation, 1)

    /** The 7-argument form app.contextmenu.ContextMenuPointerHandler builds (kind 10, a clickable's tap detection: not written). */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, continuation: Continuation<*>?, kind: Int) :
        this(first, second, third, fourth, continuation, kind) {
        this.fifth = fifth
    }

    var fifth: Any? = null
        private set

    /** Kind 11, the form ParticipantNoteClickListener builds: saves [sixth] as the note of actor [fifth] ([fourth] its type) at [third] (the URL). */
    constructor(viewModel: Any?, user: Any?, url: Any?, actorType: Any?, actorId: Any?, note: Any?, continuation: Continuation<*>?) :
        this(viewModel, user, url, actorType, continuation, 11) {
        this.fifth = actorId
        this.sixth = note
    }

    private var sixth: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        if (kind == 1) {
            (first as x_2).lifecycle.repeatOnLifecycle((second as w_2).state, fourth as suspend CoroutineScope.() -> Unit)
            return
        }
        if (kind == 12) {
            val url = SpreedUtils.getUrlForChatMessage(third as String, 1, fourth as String, fifth as String)
            (scope as FlowCollector<Any?>).emit((first as NcApi).getChatMessage(second as String?, url).ocs?.data)
            return
        }
        if (kind == 2) {
            if ((first as contacts.ContactEditViewModel).save(third as String, fourth as String, fifth as String)) (second as callbacks.ContactSavedCallback).onSaved()
            return
        }
        if (kind == 11) {
            try {
                (first as ConversationViewModel).repository.saveNote(second as ConversationUser, third as String, fourth as String, fifth as String, sixth as String)
            } catch (e: Exception) {
                Log.e(ConversationViewModel.TAG, "Error saving a participant's note", e)
            }
            return
        }
        val file = second as File
        upload(first as RoomViewModel, third as AuthSession, fourth as String) { Triple(file.name, "audio/mp4", file.readBytes().also { file.delete() }) }
    }
}
