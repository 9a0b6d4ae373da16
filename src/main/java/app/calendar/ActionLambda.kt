/*
 * Bundles many unrelated one-argument callbacks into one class: each constructor stores up to four
 * captured values in first through fourth along with a kind code, and invoke switches on kind to
 * cast those fields back and run the matching branch. The argument p1 is cast per kind to what
 * that branch expects, such as an ActivityResult, a LazyListScope, a frame time, a
 * SQLiteConnection or a FileAction. Kinds 14, 16, 17 and 18 delegate to private helpers, kinds 0
 * to 13 and 15 run inline, and every other kind falls into the last branch. The fields are
 * untyped, so the kind given at construction must match the layout its branch casts to, or invoke
 * throws ClassCastException. Most branches return Unit; kind 0 returns a disposable wrapping its
 * dialog, kind 6 returns the loaded entity or null, and kind 16 returns a DisposableCallback.
 */
package app.calendar

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.auth.AuthSession
import auth.AuthState
import board.CardKeyLambda
import app.talk.call.CallLauncher
import app.talk.call.TalkNativeCallContext
import app.chat.dispatch.TaskContinuation
import app.chat.store.ChatConverters as ChatMessagesDaoImpl
import app.chat.DisposableCallback
import entities.ChatMessageEntity
import entities.SendStatus
import app.files.ActivityTab
import app.files.DownloadJob
import app.files.FileAction
import app.files.FileItem
import app.files.FilesViewModel
import app.files.toggleFavorite
import app.board.BoardViewModel
import app.board.CardListItemContent
import app.board.DeckBoardDetail as TaskItemsHolder
import app.board.DeckStack
import keys.KeySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.input.ComposeLambda
import app.ui4.IndexedListGetter
import app.talk.state.TalkSuspendAction
import app.mail.ComposeViewModel
import app.mail.FolderListItem
import app.mail.MailComposeAttachment
import app.mail.ShareType
import app.mail.StorageLocation
import app.mail.WebViewLoader
import app.mail.ComposeAttachmentTask as TargetCallbacks
import observers.LifecycleCallback
import app.compat2.AppUtils
import ru.torvanex.pelrotra.mobile.R
import messages.ChatMessage as ChatItem
import app.talk.RoomViewModel
import app.talk.SelectableItemRow
import app.screens.TaskItem
import app.screens.TasksViewModel
import uploads.ChatFileUpload
import java.time.LocalDate
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Общая реализация нескольких обратных вызовов с одним аргументом; [kind] выбирает поведение. */
class ActionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments: context becomes first, the given second stays second, state becomes
     * third and session becomes fourth. This is the layout kinds 12 and 13 read, with a Context in
     * first and an AuthSession in fourth.
     */
    constructor(second: Any?, context: Context, session: AuthSession, state: MutableState<*>, kind: Int) :
        this(kind, context, second, state, session)

    /**
     * Stores all four values in the given order; the caller must already match the layout of the
     * chosen kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Places state in third and the given fourth in fourth, which matches kinds such as 4 and 15
     * that read a MutableState from third.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, state: MutableState<*>, kind: Int) :
        this(kind, first, second, state, fourth)

    /**
     * Always builds kind 18, whatever is passed as marker. The fields become first = lineSizes,
     * second = lineIndex, third = lines and fourth = measurePolicy, which is the order measureLine
     * casts them back in.
     */
    constructor(
        lineSizes: ArrayList<Int>?,
        lineIndex: Ref.IntRef,
        lines: List<*>,
        marker: Int,
        measurePolicy: LazyGridLayoutInfo,
    ) : this(18, lineSizes, lineIndex, lines, measurePolicy)

    /**
     * Always builds kind 7 with first = viewModel, second = session, third = fileToDelete and
     * fourth = file; context is not stored.
     */
    constructor(
        viewModel: FilesViewModel,
        session: AuthSession,
        file: FileItem,
        context: Context,
        fileToDelete: MutableState<*>,
    ) : this(7, viewModel, session, fileToDelete, file)

    /**
     * Always builds kind 8, putting context in first, viewModel in second, session in third and
     * onUnauthorized in fourth.
     */
    constructor(
        viewModel: ComposeViewModel,
        context: Context,
        session: AuthSession,
        onUnauthorized: () -> Unit,
    ) : this(8, context, viewModel, session, onUnauthorized)

    /**
     * Always builds kind 17 with first = context, second = scope, third = loginState and fourth =
     * session, which is the order onQrScanResult reads.
     */
    constructor(
        scope: CoroutineScope,
        session: AuthSession,
        context: Context,
        loginState: MutableState<*>,
    ) : this(17, context, scope, loginState, session)

    /**
     * Always builds kind 10. Note that folders goes to third and selection to fourth, while
     * onFolderClick and currentPath take first and second.
     */
    constructor(
        folders: MutableState<*>,
        onFolderClick: Function1<*, *>,
        selection: MutableState<*>,
        currentPath: String,
    ) : this(10, onFolderClick, currentPath, folders, selection)

    /**
     * Always builds kind 5 with first = transition, second = durationScale, third = frameTimeState
     * and fourth = scope.
     */
    constructor(
        frameTimeState: MutableState<*>,
        transition: i1.g0_2,
        durationScale: Ref.FloatRef,
        scope: CoroutineScope,
    ) : this(5, transition, durationScale, frameTimeState, scope)

    /**
     * Kind 14. consumed holds the running total already applied, so each frame only handles the
     * difference between the animation's current value and that total.
     */
    private fun scrollAnimationStep(p1: Any?): Any? {
        val consumed = first as Ref.FloatRef
        val scrollScope = second as d0.e1_2
        val orientationScope = third as m1.b3_2
        val shouldStop = fourth as ci.a_2
        val animationScope = p1 as i1.i_2
        // Example: if the animated value is 30.5 and consumed is 20.0, delta is 10.5.
        val delta = (animationScope.e.value as Number).toFloat() - consumed.element
        // If m1.y1_2.a accepts delta, this frame skips the scroll and consumed is left unchanged.
        // Otherwise delta is passed to scrollScope.d.
        if (!m1.y1_2.a(delta)) {
            // If delta minus what d returns still fails the same check, a() is called on the
            // animation scope and the step ends early without advancing consumed.
            if (!m1.y1_2.a(delta - scrollScope.d(orientationScope, delta))) {
                animationScope.a()
                return Unit
            }
            // The whole delta is added, not d's result, so the next frame's difference is measured
            // from the animated value.
            consumed.element += delta
        }
        // shouldStop sees the updated total, so a stop condition can end the animation on the same
        // frame the total crosses it.
        if (shouldStop.invoke(consumed.element) as Boolean) {
            animationScope.a()
        }
        return Unit
    }

    /**
     * Kind 16. Registers a LifecycleCallback built from the auth state, the mutable state and the
     * callback on the owner's lifecycle.
     */
    private fun observeLifecycle(p1: Any?): Any? {
        val lifecycleOwner = first as LifecycleOwner
        val authState = second as AuthState
        val state = third as MutableState<*>
        val callback = fourth as t2.a1_2
        // The last argument selects LifecycleCallback's behavior and must stay in step with what
        // that class expects.
        val observer = LifecycleCallback(authState, state, callback, 1)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned disposable is built from the same owner and observer instance that was just
        // added, so the disposal side holds both.
        return DisposableCallback(10, lifecycleOwner, observer)
    }

    /**
     * Kind 17. Handles the scanner activity's result and starts login work only when a QR payload
     * actually came back.
     */
    private fun onQrScanResult(p1: Any?): Any? {
        val scope = second as CoroutineScope
        val session = fourth as AuthSession
        val context = first as Context
        val loginState = third as MutableState<*>
        val result = p1 as ActivityResult
        // -1 is Activity.RESULT_OK. A cancelled scan, a missing intent or a missing extra each
        // return Unit without launching anything.
        if (result.resultCode == -1) {
            val intent = result.data
            if (intent != null) {
                val qrData = intent.getStringExtra("ru.torvanex.pelrotra.mobile.qr_scan_result")
                if (qrData != null) {
                    // The login runs in the caller's scope, so it is cancelled together with that
                    // scope rather than outliving the screen.
                    scope.launch(block = TalkSuspendAction(qrData, session, context, loginState as MutableState<Boolean>) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
        return Unit
    }

    /**
     * Kind 18. Adds up one line's item sizes along the main axis and records the total, then
     * advances the shared line counter.
     */
    private fun measureLine(p1: Any?): Any? {
        val lineSizes = first as MutableList<Int>?
        val lineIndex = second as Ref.IntRef
        val lines = third as List<*>
        val measurePolicy = fourth as LazyGridLayoutInfo
        val placeable = p1 as u1.x0_2
        val measured = placeable.e
        // A null e means zero items, so totalSize stays 0 and a 0 is still appended for this line.
        val count = if (measured != null) measured.a() else 0
        var totalSize = 0
        for (index in 0 until count) {
            // The orientation is read inside the loop on every item, so each item's half of the
            // packed value is chosen by the current orientation.
            val orientation = measurePolicy.q
            val vertical = Orientation.Vertical
            var packed = 0L
            val part: Long
            // Each packed Long holds two 32-bit halves. Vertical layouts take the low half and
            // horizontal ones take the high half. Example: 0x0000006400000096 gives 150 when
            // vertical and 100 when horizontal.
            if (orientation == vertical) {
                val current = placeable.e
                if (current != null) {
                    packed = current.b(index)
                }
                part = 0xffffffffL and packed
            } else {
                val current = placeable.e
                if (current != null) {
                    packed = current.b(index)
                }
                // shr is an arithmetic shift, so the upper half keeps its sign when it becomes the
                // part value.
                part = packed shr 32
            }
            totalSize += part.toInt()
        }
        // A null lineSizes means the totals are not collected, but the line index still advances.
        lineSizes?.add(totalSize)
        // The index stops once it equals lines.size, so it never runs past the number of lines.
        if (lineIndex.element != lines.size) {
            lineIndex.element++
        }
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        // Dispatches on the kind fixed at construction; each branch casts the four fields and p1
        // to its own types.
        when (kind) {
            // Kind 0: opens a date picker seeded with initialDate and writes the chosen date into
            // pickedDate through DateSetListener.
            0 -> {
                val context = first as Context
                val initialDate = second as LocalDate
                val pickedDate = third as MutableState<LocalDate>
                val showPicker = fourth as MutableState<Boolean>
                val dialog = DatePickerDialog(
                    context,
                    DateSetListener(0, pickedDate),
                    initialDate.year,
                    initialDate.monthValue - 1,
                    initialDate.dayOfMonth
                )
                // Dismissing the dialog in any way goes through this listener, which receives
                // showPicker so the picker's visibility state can follow the dialog.
                dialog.setOnDismissListener(DismissCallbackListener(showPicker as t2.u0_2<*>))
                dialog.show()
                // The dialog is returned wrapped in a disposable, so its owner can act on the
                // dialog after it has been shown.
                return DatePickerDisposable(dialog)
            }
            // Kind 1: p1 is the calendar chosen for editing. The sheet is hidden first, then
            // editing data loads in the background.
            1 -> {
                val onShowChange = first as (Boolean) -> Unit
                val scope = second as CoroutineScope
                val viewModel = third as CalendarViewModel
                val sheetState = fourth as p2.s3_2
                val calendar = p1 as CalendarBookItem
                onShowChange(false)
                // Closing the sheet runs in its own coroutine and does not wait for the load
                // below.
                scope.launch(block = CalendarSheetCoroutine(sheetState, null, 0))
                val session = viewModel.authSession
                // Without a session nothing is loaded and the state is left untouched; the sheet
                // still closes.
                if (session != null) {
                    val state = viewModel.uiState
                    // The target is set and the old events and shares are cleared before the IO
                    // load starts, so the screen shows loading instead of data from a previous
                    // calendar.
                    state.value = state.value.copy(
                        loading = true,
                        editCalendarTarget = calendar,
                        events = emptyList(),
                        editCalendarShares = emptyList()
                    )
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CalendarCoroutine(viewModel, session, calendar, null, 1) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            // Kind 2: highlights every case-insensitive occurrence of query in text with a theme
            // color and bold, or shows the plain text when there is no match.
            2 -> {
                val query = first as String
                val text = second as String?
                val themeUtils = third as gu.f_2
                val tv = fourth as TextView
                val scheme = p1 as xj.s_2
                // Both sides are lowercased with the default locale so a match ignores case. The
                // spans are then placed on the original, unlowered text at the same offsets.
                val lower = query.lowercase(Locale.getDefault())
                val source = (text ?: "").lowercase(Locale.getDefault())
                // Example: query "an" and text "Banana" match at 1 and then at 3, giving spans
                // [1,3) and [3,5). Matches never overlap.
                var start = source.indexOf(lower)
                if (start != -1) {
                    val spannable = Spannable.Factory.getInstance().newSpannable(text)
                    do {
                        val end = start + lower.length
                        // The color is looked up again for each match from the scheme passed as
                        // p1.
                        val color = themeUtils.d.J().b(scheme)
                        spannable.setSpan(
                            ForegroundColorSpan(color), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The next search starts right at the end of the previous match.
                        start = (text ?: "").lowercase(Locale.getDefault())
                            .indexOf(lower, startIndex = end)
                    } while (start != -1)
                    // SPANNABLE keeps the spans on the text; the no-match path uses NORMAL because
                    // there is nothing to style.
                    tv.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    tv.setText(text, TextView.BufferType.NORMAL)
                }
                return Unit
            }
            // Kind 3: builds the reply bubble background and colors its quote line by whether the
            // quoted message's actor is the active user.
            3 -> {
                val container = first as View
                val parentMessage = second as ChatItem
                val message = third as ChatItem
                val themeUtils = fourth as gu.f_2
                val scheme = p1 as xj.s_2

                // getDrawable is called on every invocation, and only this drawable's quoteLine
                // layer is recolored before it becomes the container's background.
                val layerDrawable = container.context.getDrawable(R.drawable.reply_background) as LayerDrawable
                val quoteLine =
                    layerDrawable.findDrawableByLayerId(R.id.quoteLine) as GradientDrawable
                val actorId = parentMessage.actorId
                if (actorId != null) {
                    // Only a parent that has an actorId is compared. In that case
                    // message.activeUser must be non-null, or the !! throws NullPointerException.
                    if (actorId == message.activeUser!!.userId) {
                        // Messages by the active user get the J() color; everyone else and a
                        // parent with no actor get the C() color.
                        quoteLine.setColor(themeUtils.d.J().b(scheme))
                    } else {
                        quoteLine.setColor(themeUtils.d.C().b(scheme))
                    }
                } else {
                    quoteLine.setColor(themeUtils.d.C().b(scheme))
                }
                container.background = layerDrawable
                return Unit
            }
            // Kind 4: fills a lazy list with one item per DeckStack in holder.stacks.
            4 -> {
                val holder = first as TaskItemsHolder
                val viewModel = second as BoardViewModel
                val session = fourth as AuthSession
                val editingState = third as MutableState<*>
                val scope = p1 as LazyListScope
                val tasks = holder.stacks as List<DeckStack>
                val keyOf = CardKeyLambda(4)
                val indexed = IndexedItemLookup(2, tasks)
                val composable = CardListItemContent(tasks, holder, viewModel, session, editingState)
                val content = b3.j_2(composable, true, -632812321)
                // Each item's key comes from CardKeyLambda applied to the stack at that index, so
                // Compose can track stacks across reordering; contentType comes from
                // IndexedItemLookup over the same list.
                scope.items(
                    count = tasks.size,
                    key = ComposeLambda(8, keyOf, tasks) as (Int) -> Any,
                    contentType = indexed,
                    itemContent = { index -> content.e(this, index, currentComposer, 0) }
                )
                return Unit
            }
            // Kind 5: a per-frame callback; p1 is the frame time, and every entry in the
            // transition's animation list is advanced from it.
            5 -> {
                val frameTimeState = third as MutableState<State<Long>?>
                val transition = first as i1.g0_2
                val durationScale = second as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = p1 as Long
                val playTimeState = frameTimeState.value
                // A non-null frameTimeState overrides the frame time, so the play time can be
                // supplied from outside instead of coming from the clock.
                val playTime = if (playTimeState != null) playTimeState.value else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Long.MIN_VALUE in c, or a scale that differs from the current one read by
                // i1.d_2.o from the coroutine context, resets c to this frame's time and marks
                // every entry's g0 as true.
                if (startTime == Long.MIN_VALUE || durationScale.element != i1.d_2.o(scope.coroutineContext)) {
                    transition.c = frameTime
                    val content = animations.s
                    val size = animations.Y
                    for (index in 0 until size) {
                        (content[index] as i1.e0_2).g0 = true
                    }
                    durationScale.element = i1.d_2.o(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of 0 skips the time math, which also keeps the division below from
                // running with 0. Each entry's Z is set directly to e0.c and g0 is marked again.
                if (scale == 0.0f) {
                    val content = animations.s
                    val size = animations.Y
                    for (index in 0 until size) {
                        val animation = content[index] as i1.e0_2
                        animation.Z.value = animation.e0.c
                        animation.g0 = true
                    }
                } else {
                    // The elapsed time is divided by the scale and then truncated. Example: a play
                    // time of 1,000,000, c of 600,000 and scale 2.0 give 200,000.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val content = animations.s
                    val size = animations.Y
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as i1.e0_2
                        // Entries whose f0 is already true are skipped, but they still count
                        // toward allFinished.
                        if (!animation.f0) {
                            animation.i0.b.value = false
                            // An entry with g0 set takes the current scaled time as its own h0
                            // start, so its time below begins at 0.
                            if (animation.g0) {
                                animation.g0 = false
                                animation.h0 = scaledPlayTime
                            }
                            val animationPlayTime = scaledPlayTime - animation.h0
                            animation.Z.value = animation.e0.g(animationPlayTime)
                            animation.f0 = animation.e0.f(animationPlayTime)
                        }
                        if (!animation.f0) {
                            allFinished = false
                        }
                    }
                    // d becomes true while at least one entry's f0 is false, and false once every
                    // entry's f0 is true.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            // Kind 6: p1 is the connection for one query that reads the newest temporary message
            // with the given referenceId in a conversation.
            6 -> {
                val internalConversationId = first as String
                val referenceId = second as String
                val threadId = third as Long?
                val dao = fourth as ChatMessagesDaoImpl
                val connection = p1 as SQLiteConnection
                // Sorting by timestamp and then id, both descending, means the single step() below
                // reads the newest row, with id breaking ties between equal timestamps.
                val statement = connection.prepare("\n        SELECT *\n        FROM ChatMessages\n        WHERE internalConversationId = ?\n        AND referenceId = ?\n        AND isTemporary = 1\n        AND (? IS NULL OR threadId = ?)\n        ORDER BY timestamp DESC, id DESC\n        ")
                try {
                    statement.bindText(1, internalConversationId)
                    statement.bindText(2, referenceId)
                    // The thread filter uses the value twice. Binding null to both slots makes "?
                    // IS NULL" true, so every thread matches. A value binds both slots and keeps
                    // only that thread.
                    if (threadId == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, threadId)
                    }
                    if (threadId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, threadId)
                    }
                    // Columns are found by name, so the SELECT * column order does not matter. A
                    // missing column throws before any row is read.
                    val internalIdIndex = getColumnIndexOrThrow(statement, "internalId")
                    val accountIdIndex = getColumnIndexOrThrow(statement, "accountId")
                    val tokenIndex = getColumnIndexOrThrow(statement, "token")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val internalConversationIdIndex = getColumnIndexOrThrow(statement, "internalConversationId")
                    val threadIdIndex = getColumnIndexOrThrow(statement, "threadId")
                    val isThreadIndex = getColumnIndexOrThrow(statement, "isThread")
                    val actorDisplayNameIndex = getColumnIndexOrThrow(statement, "actorDisplayName")
                    val messageIndex = getColumnIndexOrThrow(statement, "message")
                    val actorIdIndex = getColumnIndexOrThrow(statement, "actorId")
                    val actorTypeIndex = getColumnIndexOrThrow(statement, "actorType")
                    val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
                    val expirationTimestampIndex = getColumnIndexOrThrow(statement, "expirationTimestamp")
                    val isReplyableIndex = getColumnIndexOrThrow(statement, "isReplyable")
                    val isTemporaryIndex = getColumnIndexOrThrow(statement, "isTemporary")
                    val lastEditActorDisplayNameIndex = getColumnIndexOrThrow(statement, "lastEditActorDisplayName")
                    val lastEditActorIdIndex = getColumnIndexOrThrow(statement, "lastEditActorId")
                    val lastEditActorTypeIndex = getColumnIndexOrThrow(statement, "lastEditActorType")
                    val lastEditTimestampIndex = getColumnIndexOrThrow(statement, "lastEditTimestamp")
                    val markdownIndex = getColumnIndexOrThrow(statement, "markdown")
                    val messageParametersIndex = getColumnIndexOrThrow(statement, "messageParameters")
                    val messageTypeIndex = getColumnIndexOrThrow(statement, "messageType")
                    val parentIndex = getColumnIndexOrThrow(statement, "parent")
                    val reactionsIndex = getColumnIndexOrThrow(statement, "reactions")
                    val reactionsSelfIndex = getColumnIndexOrThrow(statement, "reactionsSelf")
                    val referenceIdIndex = getColumnIndexOrThrow(statement, "referenceId")
                    val sendStatusIndex = getColumnIndexOrThrow(statement, "sendStatus")
                    val silentIndex = getColumnIndexOrThrow(statement, "silent")
                    val systemMessageIndex = getColumnIndexOrThrow(statement, "systemMessage")
                    val threadTitleIndex = getColumnIndexOrThrow(statement, "threadTitle")
                    val threadRepliesIndex = getColumnIndexOrThrow(statement, "threadReplies")
                    val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                    val pinnedActorTypeIndex = getColumnIndexOrThrow(statement, "pinnedActorType")
                    val pinnedActorIdIndex = getColumnIndexOrThrow(statement, "pinnedActorId")
                    val pinnedActorDisplayNameIndex = getColumnIndexOrThrow(statement, "pinnedActorDisplayName")
                    val pinnedAtIndex = getColumnIndexOrThrow(statement, "pinnedAt")
                    val pinnedUntilIndex = getColumnIndexOrThrow(statement, "pinnedUntil")
                    val sendAtIndex = getColumnIndexOrThrow(statement, "sendAt")
                    val entity: ChatMessageEntity?
                    if (statement.step()) {
                        val internalId = statement.getText(internalIdIndex)
                        val accountId = statement.getLong(accountIdIndex)
                        val token = statement.getText(tokenIndex)
                        val id = statement.getLong(idIndex)
                        val conversationId = statement.getText(internalConversationIdIndex)
                        val rowThreadId = if (statement.isNull(threadIdIndex)) null else statement.getLong(threadIdIndex)
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        val isThread = statement.getLong(isThreadIndex).toInt() != 0
                        val actorDisplayName = statement.getText(actorDisplayNameIndex)
                        val message = statement.getText(messageIndex)
                        val actorId = statement.getText(actorIdIndex)
                        val actorType = statement.getText(actorTypeIndex)
                        val deleted = statement.getLong(deletedIndex).toInt() != 0
                        val expirationTimestamp = statement.getLong(expirationTimestampIndex).toInt()
                        val isReplyable = statement.getLong(isReplyableIndex).toInt() != 0
                        val isTemporary = statement.getLong(isTemporaryIndex).toInt() != 0
                        val lastEditActorDisplayName =
                            if (statement.isNull(lastEditActorDisplayNameIndex)) null else statement.getText(lastEditActorDisplayNameIndex)
                        val lastEditActorId =
                            if (statement.isNull(lastEditActorIdIndex)) null else statement.getText(lastEditActorIdIndex)
                        val lastEditActorType =
                            if (statement.isNull(lastEditActorTypeIndex)) null else statement.getText(lastEditActorTypeIndex)
                        val lastEditTimestamp =
                            if (statement.isNull(lastEditTimestampIndex)) null else statement.getLong(lastEditTimestampIndex)
                        val markdownValue: Int? =
                            if (statement.isNull(markdownIndex)) null else statement.getLong(markdownIndex).toInt()
                        // markdown keeps three states: null when the column is null, otherwise
                        // true or false.
                        val markdown = if (markdownValue != null) markdownValue != 0 else null
                        val messageParameters = AppUtils.parseJsonMap(
                            if (statement.isNull(messageParametersIndex)) null else statement.getText(messageParametersIndex)
                        ) as HashMap<String, Map<String, String>>
                        val messageType = statement.getText(messageTypeIndex)
                        val parent = if (statement.isNull(parentIndex)) null else statement.getLong(parentIndex)
                        val reactionsText = if (statement.isNull(reactionsIndex)) null else statement.getText(reactionsIndex)
                        val reactions = dao.reactionsConverter.parseMap(reactionsText)
                        val reactionsSelfText =
                            if (statement.isNull(reactionsSelfIndex)) null else statement.getText(reactionsSelfIndex)
                        val reactionsSelf = dao.selfReactionsConverter.fromString(reactionsSelfText)
                        val rowReferenceId = if (statement.isNull(referenceIdIndex)) null else statement.getText(referenceIdIndex)
                        val sendStatusText: String?
                        if (statement.isNull(sendStatusIndex)) {
                            sendStatusText = null
                        } else {
                            sendStatusText = statement.getText(sendStatusIndex)
                        }
                        val sendStatus: SendStatus?
                        if (sendStatusText == null) {
                            sendStatus = null
                        } else {
                            // valueOf throws IllegalArgumentException for a stored name that is
                            // not in SendStatus.
                            sendStatus = SendStatus.valueOf(sendStatusText)
                        }
                        val silent = statement.getLong(silentIndex).toInt() != 0
                        val systemMessage =
                            ChatMessagesDaoImpl.toSystemMessageType(statement.getText(systemMessageIndex))
                        val threadTitle = if (statement.isNull(threadTitleIndex)) null else statement.getText(threadTitleIndex)
                        val threadReplies =
                            if (statement.isNull(threadRepliesIndex)) null else statement.getLong(threadRepliesIndex).toInt()
                        val timestamp = statement.getLong(timestampIndex)
                        val pinnedActorType =
                            if (statement.isNull(pinnedActorTypeIndex)) null else statement.getText(pinnedActorTypeIndex)
                        val pinnedActorId =
                            if (statement.isNull(pinnedActorIdIndex)) null else statement.getText(pinnedActorIdIndex)
                        val pinnedActorDisplayName =
                            if (statement.isNull(pinnedActorDisplayNameIndex)) null else statement.getText(pinnedActorDisplayNameIndex)
                        val pinnedAt = if (statement.isNull(pinnedAtIndex)) null else statement.getLong(pinnedAtIndex)
                        val pinnedUntil = if (statement.isNull(pinnedUntilIndex)) null else statement.getLong(pinnedUntilIndex)
                        val sendAt = if (statement.isNull(sendAtIndex)) null else statement.getLong(sendAtIndex).toInt()
                        entity = ChatMessageEntity(
                            internalId, accountId, token, id, conversationId, rowThreadId, isThread,
                            actorDisplayName, message, actorId, actorType, deleted, expirationTimestamp,
                            isReplyable, isTemporary, lastEditActorDisplayName, lastEditActorId,
                            lastEditActorType, lastEditTimestamp, markdown, messageParameters, messageType,
                            parent, reactions, reactionsSelf, rowReferenceId, sendStatus, silent,
                            systemMessage, threadTitle, threadReplies, timestamp, pinnedActorType,
                            pinnedActorId, pinnedActorDisplayName, pinnedAt, pinnedUntil, sendAt
                        )
                    } else {
                        entity = null
                    }
                    return entity
                } finally {
                    statement.close()
                }
            }
            // Kind 7: p1 is the action picked from a file's menu, and each action either changes
            // the browser state, starts IO work or shows a notice.
            7 -> {
                val viewModel = first as app.files.BrowserViewModel
                val uiState = viewModel.uiState
                val session = second as AuthSession
                val file = fourth as FileItem
                val showDeleteConfirm = third as MutableState<FileItem?>
                when (p1 as FileAction) {
                    // The favorite toggle runs on IO in the view model's scope, so it continues
                    // after the menu closes.
                    FileAction.Favorite -> viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.toggleFavorite(session, file) }
                    FileAction.Details -> viewModel.selectTab(session, file, ActivityTab.Sharing)
                    FileAction.Sharing -> viewModel.selectTab(session, file, ActivityTab.Sharing)
                    FileAction.Tags -> viewModel.showWebOnlyNotice("Управление метками")
                    FileAction.Rename -> {
                        // Rename only records the item in the UI state; the rename itself happens
                        // elsewhere, after the user enters a name.
                        uiState.value = uiState.value.copy(renameItem = file)
                    }
                    FileAction.MoveCopy -> viewModel.showWebOnlyNotice("Перемещение и копирование")
                    FileAction.Reminder -> viewModel.showWebOnlyNotice("Напоминания")
                    FileAction.OpenLocally -> viewModel.showWebOnlyNotice("Открытие локально")
                    FileAction.Download -> {
                        // Folders cannot be downloaded here; they only get a snackbar, and only
                        // files start a DownloadJob.
                        if (file.isDirectory) {
                            uiState.value = uiState.value.copy(
                                snackbar = "Скачивание папок пока доступно в веб-версии"
                            )
                        } else {
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = { DownloadJob(0, this, viewModel, file, session).run() }
                            )
                        }
                    }
                    FileAction.Archive -> viewModel.showWebOnlyNotice("Архивирование")
                    // Delete does not remove anything directly. It stores the file in the
                    // confirmation state so a dialog can ask first.
                    FileAction.Delete -> showDeleteConfirm.value = file
                }
                return Unit
            }
            // Kind 8: p1 is the picked content URIs. The attachment job starts only for a
            // non-empty list and while the compose screen is not busy.
            8 -> {
                val viewModel = second as ComposeViewModel
                val context = first as Context
                val session = third as AuthSession
                val onUnauthorized = fourth as () -> Unit
                val uris = p1 as List<Uri>
                if (uris.isNotEmpty() && uris.isNotEmpty() && !viewModel.state.value.isBusy) {
                    viewModel.viewModelScope.launch(
                        block = TargetCallbacks(viewModel, onUnauthorized, uris, context, session, null, 5)
                    )
                }
                return Unit
            }
            // Kind 9: handles the cloud file picker's result according to the pickerMode that was
            // recorded before the picker opened.
            9 -> {
                val viewModel = first as ComposeViewModel
                val session = second as AuthSession
                val editor = third as WebViewLoader
                val onUnauthorized = fourth as () -> Unit
                val result = p1 as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result code clears pickerMode; an OK result
                // with no data leaves it as it is.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val stateFlow = viewModel.state
                        val shareType = viewModel.pickerMode
                        if (shareType != null) {
                            // pickerMode is cleared before the path is checked, so a blank path
                            // also ends this pick.
                            viewModel.pickerMode = null
                            val path = data.getStringExtra("result_path") ?: ""
                            if (!path.isBlank()) {
                                when (shareType) {
                                    ShareType.ATTACHMENT -> {
                                        val rawName = data.getStringExtra("result_name") ?: ""
                                        // A blank name falls back to the last path segment. For
                                        // example, "docs/report.pdf" gives "report.pdf".
                                        val name = if (rawName.isBlank()) path.substringAfterLast('/') else rawName
                                        val mime = data.getStringExtra("result_mime") ?: ""
                                        val resolvedMime =
                                            if (mime.isBlank()) "application/octet-stream" else mime
                                        val size = data.getLongExtra("result_size", 0L)
                                        // A size of 0 or below, which includes a missing extra, is
                                        // stored as null.
                                        val sizeOrNull =
                                            if (size > 0L) size else null
                                        // The path is made to start with a slash, so "docs/a.pdf"
                                        // becomes "/docs/a.pdf".
                                        val normalizedPath =
                                            if (path.startsWith("/")) path else "/$path"
                                        val attachment = MailComposeAttachment(
                                            viewModel.nextLocalAttachmentId--,
                                            name,
                                            resolvedMime,
                                            StorageLocation.CLOUD,
                                            normalizedPath,
                                            sizeOrNull
                                        )
                                        // update replaces the state atomically, appending the
                                        // attachment to the current list.
                                        stateFlow.update { currentState ->
                                            currentState.copy(attachments = currentState.attachments + attachment)
                                        }
                                    }
                                    ShareType.SHARE_LINK -> {
                                        // Creating a share link is skipped while the screen is
                                        // busy; the pick is still used up because pickerMode is
                                        // already cleared.
                                        if (!stateFlow.value.isBusy) {
                                            viewModel.viewModelScope.launch(
                                                block = TargetCallbacks(viewModel, editor, onUnauthorized, session, path, null, 6)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else viewModel.pickerMode = null
                return Unit
            }
            // Kind 10: lists the folder options from the folders state, with one item per option.
            10 -> {
                val listState = third as MutableState<List<app.compose.ui.FolderOption>>
                val onFolderClick = first as (app.compose.ui.FolderOption) -> Unit
                val selection = fourth as MutableState<Boolean>
                val currentPath = second as String
                val scope = p1 as LazyListScope
                val folders = listState.value
                val keyOf = KeySelector(17)
                val indexed = IndexedItemLookup(9, folders)
                val composable = FolderListItem(folders, onFolderClick, selection, currentPath)
                // Keys come from KeySelector applied to each folder, and contentType from
                // IndexedItemLookup over the same snapshot, so the count, keys and content all
                // come from one read of the list.
                scope.items(
                    count = folders.size,
                    key = ComposeLambda(23, keyOf, folders) as (Int) -> Any,
                    contentType = indexed,
                    itemContent = { index -> composable(this, index) }
                )
                return Unit
            }
            // Kind 11: lists members as selectable rows; selected and onToggle go to each row so
            // it can show and change its selection.
            11 -> {
                val members = first as List<Any?>
                val selected = second as List<Any?>
                val onToggle = third as (Any?) -> Any?
                val session = fourth as AuthSession
                val scope = p1 as LazyListScope
                val keyOf = KeySelector(27)
                val content = b3.j_2(SelectableItemRow(members, selected, onToggle, session), true, 802480018)
                scope.items(
                    count = members.size,
                    key = ComposeLambda(22, keyOf, members) as (Int) -> Any,
                    contentType = IndexedListGetter(3, members),
                    itemContent = { index -> content.e(this, index, currentComposer, 0) }
                )
                return Unit
            }
            // Kind 12: p1 is the picked file URI, and a null URI does nothing.
            12 -> {
                val viewModel = second as RoomViewModel
                val context = first as Context
                val session = fourth as AuthSession
                val caption = third as MutableState<String>
                val uri = p1 as Uri?
                if (uri != null) {
                    // The caption is trimmed before it is sent, so "  hi " uploads as "hi".
                    val captionText = caption.value.trim()
                    val appContext = context.applicationContext
                    val roomToken = viewModel.state.value.selectedRoomToken
                    if (roomToken != null) {
                        // The upload gets the application context rather than the passed context,
                        // and runs only while a room is selected.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = ChatFileUpload(viewModel, appContext, uri, session, roomToken, captionText, null)
                        )
                    }
                    // The caption is cleared whenever its trimmed text is non-empty, even when no
                    // room was selected and nothing was uploaded.
                    if (captionText.length > 0) caption.value = ""
                }
                return Unit
            }
            // Kind 13: p1 maps each permission to whether it was granted. The pending call starts
            // only if every requested permission was granted.
            13 -> {
                val permissions = second as Array<String>
                val context = first as Context
                val session = fourth as AuthSession
                val pendingCall = third as MutableState<TalkNativeCallContext?>
                val grants = p1 as Map<String?, Boolean>
                val call = pendingCall.value
                // The pending call is cleared before the check, so a denied request does not leave
                // a call waiting for a later grant.
                pendingCall.value = null
                if (call != null) {
                    for (permission in permissions) {
                        // A missing entry counts as denied. Example: granting camera but not
                        // microphone returns without starting the call.
                        if (grants[permission] != true) return Unit
                    }
                    CallLauncher.startCall(context, session, call, call.isOneToOne, false)
                    return Unit
                }
                return Unit
            }
            14 -> return scrollAnimationStep(p1)
            // Kind 15: p1 is the new title. The task is saved with its summary replaced, and the
            // pending edit is then closed.
            15 -> {
                val viewModel = first as TasksViewModel
                val session = second as AuthSession
                val task = fourth as TaskItem
                val pendingTask = third as MutableState<TaskItem?>
                val title = p1 as String
                viewModel.updateTask(session, task.copy(summary = title))
                pendingTask.value = null
                return Unit
            }
            16 -> return observeLifecycle(p1)
            17 -> return onQrScanResult(p1)
            18 -> return measureLine(p1)
            else -> {
                // Any kind not handled above runs this branch, and it does anything only when
                // manager.b() is true.
                val manager = first as y1.m0_2
                val service = second as x4.y_2
                val request = third as x4.x_2
                val options = fourth as x4.j_2
                if (manager.b()) {
                    val handler = manager.d
                    val startHandle = manager.v
                    val endHandle = manager.w
                    // sessionRef is passed to the callback while still empty and is filled only
                    // after platformService.d returns, so a read through the callback during that
                    // call would find null.
                    val sessionRef = Ref.ObjectRef<x4.b0_2>()
                    val callback = ov.e_2(handler, startHandle, sessionRef, 13)
                    val platformService = service.a
                    platformService.d(request, options, callback, endHandle)
                    val session = x4.b0_2(service, platformService)
                    // The same new session object is stored in service.b, in sessionRef and in
                    // manager.e, so all three refer to one instance.
                    service.b.set(session)
                    sessionRef.element = session
                    manager.e = session
                }
                return y1.x_2()
            }
        }
    }
}
