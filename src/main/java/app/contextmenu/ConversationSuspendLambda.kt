/*
 * Runs one of eight coroutine bodies from a single suspend function object, chosen by the emitter
 * number. Each constructor fixes the emitter and stores its arguments in the shared slots offset,
 * timestamp, source and callback. Each branch casts those slots back to the types its constructor
 * stored, so an emitter paired with the wrong slot contents fails with a ClassCastException. Every
 * branch returns Unit except branch 1, which returns the Log.e result when no conversation is
 * found.
 */
package app.contextmenu

import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import app.anim.ApiClient
import app.attachment.MailAttachment
import app.clickable.ScrollableHost
import app.clickable.TapTiming
import app.compose.state.ItemKeyGetter
import app.flow.map.ConversationSource
import app.geometry.PackedOffset
import app.interaction.InsertC
import app.interaction.RemoveC
import app.interaction.RemoveD
import app.scroll.WorkTagDao
import app.selection.BackgroundRunner
import app.talk.load.ChatLoader
import app.talk.model.ChatItem
import app.talk.state.ScheduleState
import users.ConversationUser
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import o1.i_2
import ru.pelrotra.talk.models.domain.ConversationModel

/**
 * The three Any? slots hold different types per emitter; offset is a packed position, a map key or
 * a scroll amount depending on the branch.
 */
class ConversationSuspendLambda private constructor(
    val emitter: Int,
    val offset: Long,
    val timestamp: Any?,
    val source: Any?,
    val callback: Any?,
) : suspend (Any?) -> Any {

    /**
     * Emitter 2: timestamp holds the runner and source holds the text to classify.
     */
    constructor(offset: Long, runner: BackgroundRunner, text: CharSequence) :
        this(2, offset, runner, text, null)

    /**
     * Emitter 6 reorders its arguments: name goes to timestamp, messageId to source and state to
     * callback.
     */
    constructor(offset: Long, messageId: Long?, name: String, state: ScheduleState) :
        this(6, offset, name, messageId, state)

    /**
     * Emitter 0: the node goes into callback, and the attachment and columns go into timestamp and
     * source.
     */
    constructor(node: ContextMenuModifierNode, offset: Long, attachment: MailAttachment, columns: CursorColumns) :
        this(0, offset, attachment, columns, node)

    /**
     * The caller picks the emitter and callback stays null, so only branches that never read
     * callback (3, 4, 5 and the else branch) can be used through this overload.
     */
    constructor(first: Any?, offset: Long, second: Any?, emitter: Int) :
        this(emitter, offset, first, second, null)

    /**
     * Emitter 1 ignores offset, so it is fixed at 0.
     */
    constructor(user: ConversationUser, conversationSource: ConversationSource, key: String) :
        this(1, 0L, conversationSource, key, user)

    override suspend fun invoke(receiver: Any?): Any {
        // The emitter selects which of the merged coroutine bodies runs.
        when (this.emitter) {
            0 -> {
                val node = this.callback as ContextMenuModifierNode
                // If the node has no menu state, nothing is invoked, but the attachment is still
                // processed.
                node.contextMenuState?.invoke(PackedOffset(this.offset))
                (this.timestamp as MailAttachment).process(this.source as CursorColumns)
            }

            1 -> {
                val repository = this.timestamp as ConversationSource
                // Throws a NullPointerException if the user has no id.
                val userId = (this.callback as ConversationUser).userId!!
                val model: ConversationModel? = repository.findConversation(userId, this.source as String)
                if (model == null) {
                    // Stops before emitting, so the flow keeps its last model.
                    return Log.e(ConversationSource.TAG, "Conversation model not found on device database")
                }
                repository.conversationFlow.emit(model)
            }

            2 -> {
                // Only this branch and branch 5 use the receiver, which must be a TextClassifier
                // here.
                BackgroundRunner.classify(
                    this.timestamp as BackgroundRunner,
                    this.source as CharSequence, this.offset, receiver as TextClassifier)
            }

            3 -> {
                val host = this.timestamp as ScrollableHost
                // Waits only when the host asks for it; otherwise the press goes out at once.
                if (host.shouldDelayPress()) {
                    delay(TapTiming.DELAY)
                }
                val press = InsertC(this.offset)
                (this.source as i_2).a(press)
                // Stored only after it has been passed on, so the host never keeps a press that
                // was not sent.
                host.pressInteraction = press
            }

            4 -> {
                val interactionSource = this.source as i_2
                (this.timestamp as Job).join()
                val press = InsertC(this.offset)
                val release = RemoveC(press)
                interactionSource.a(press)
                interactionSource.a(release)
            }

            5 -> {
                val state = this.timestamp as WorkTagDao
                val scope = receiver as ScrollScope
                // Animates from 0 toward this delta, with a starting velocity of 0 and a default
                // spring.
                val target = state.toFloatDelta(this.offset)
                animate(
                    0f, target, 0f, spring(),
                    ApiClient(this.source as v_2, state, scope, 21)
                )
            }

            6 -> {
                val viewModel = this.callback as ScheduleState
                // Loads on the IO dispatcher; a null result leaves the map unchanged.
                val item = withContext(
                    Dispatchers.IO,
                    ChatLoader(this.offset, this.source as Long?, this.timestamp as String, viewModel)
                ) as ChatItem?
                if (item != null) {
                    // Adds or replaces the entry for this offset; for example, {5→a} with offset 5
                    // and item b becomes {5→b}.
                    viewModel.chatItems.update { it + (this.offset to item) }
                }
            }

            else -> {
                val interactionSource = this.source as i_2?
                val pressState = this.timestamp as ItemKeyGetter
                // Any earlier press is cancelled and cleared first, so at most one press is held
                // at a time.
                val previous = pressState.value as InsertC?
                if (previous != null) {
                    val cancel = RemoveD(previous)
                    interactionSource?.a(cancel)
                    pressState.value = null
                }

                val press = InsertC(this.offset)
                interactionSource?.a(press)
                pressState.value = press
            }
        }
        return Unit
    }

}
