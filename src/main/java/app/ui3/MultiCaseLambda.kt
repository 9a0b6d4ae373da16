/*
 * Packs eight unrelated callbacks into one Function1. The type picks a branch, which casts the
 * five constructor values and the argument to that branch's own types, so each type must be paired
 * with values of exactly those types or the casts throw. Branch 0 highlights a query in a label, 1
 * registers a result launcher from a disposable effect, and 2 copies text-field settings into a
 * FieldState. Branches 3 and 4 add lazy list items, 5 folds queued drag deltas into refs, 6
 * toggles a flag and launches a scroll, 7 handles an activity result, and the last draws a text
 * cursor.
 */
package app.ui3

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import app.auth.AuthSession
import app.chat4.ChatStateHandler
import app.dispatch.ComposableLambda3
import app.filesystem.ItemKeyLambda
import app.contract.ResultContract
import app.drag.DeltaChecks
import app.drag.DragAxis
import app.drag.DragDelta
import app.ui.compose2.CleanupAction
import app.events.EventQueue
import app.field.CursorNode
import app.field.FieldNode
import app.field.FieldState
import app.field.QrResultTask
import app.filter.RoomFilter
import app.geometry.FileInfo
import app.graphics.PaintBrush
import app.graphics.Paints
import app.graphics.TintFilter
import app.account.NotificationKeyFunction
import app.launch.LauncherHolder
import app.chat.ScheduledMessagesCallback
import app.layout.CursorDefaults
import app.layout.LayoutProxy
import app.lookup.ItemKeyGetter
import app.metrics.Spacing
import app.node.DrawContentScope
import app.node.NodeLocals
import app.options.ScrollOptions
import app.platform.KeyboardController
import app.platform.PlatformLocals
import app.range.TextRanges
import app.registry.ActionType
import app.request.ScrollRequest
import app.scroll.ScrollTask
import app.state.ValueState
import app.talk.MessageListItemContent
import app.talk.TalkQueryDispatcher
import app.talk.TalkUiLambda
import app.talk.TalkUiState
import app.text.ImeSettings
import app.text.OffsetMap
import app.text.TextValue
import app.theme.Item
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiCaseLambda(
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val param4: Any?,
    private val param5: Any?,
    private val type: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val view = param1 as AccountSettings
                val textView = param2 as TextView
                val label = param3 as String
                val query = param4 as String
                val intColorFunction = param5 as CursorColumns
                val item = p1 as Item

                val color = intColorFunction.colorForScheme(item).toInt()
                // The lowercase search only tests that the query occurs; the matcher then finds
                // every case-insensitive occurrence in the original label.
                val start = label.lowercase()
                    .indexOf(query.lowercase())
                if (start != -1) {
                    val spannable: Spannable =
                        Spannable.Factory.getInstance().newSpannable(label)
                    // LITERAL makes regex metacharacters in the query match as plain characters,
                    // and UNICODE_CASE extends case folding beyond ASCII, so the pattern looks for
                    // the same kind of match the lowercase search tested for.
                    val flags = Pattern.LITERAL or Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
                    val pattern = Pattern.compile(query.lowercase(), flags)
                    val matcher = pattern.matcher(label)
                    if (matcher.find()) {
                        // The do-while styles the match already found by the if and then each
                        // later non-overlapping one; every match gets both a colour span and a
                        // bold span over the same range.
                        do {
                            val matchStart = matcher.start()
                            val matchEnd = matcher.end()
                            spannable.setSpan(ForegroundColorSpan(color), matchStart, matchEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannable.setSpan(StyleSpan(Typeface.BOLD), matchStart, matchEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
                        } while (matcher.find())
                    }

                    textView.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    // Setting the plain label replaces any spans left on this view from an earlier
                    // highlighted text.
                    textView.setText(label, TextView.BufferType.NORMAL)
                }
                Unit
            }

            1 -> {
                val chatViewModel1 = param1 as LauncherHolder
                val chatViewModel = param2 as ActionType
                val cfn = param3 as String
                val themeRepository = param4 as ResultContract
                val callback = param5 as ValueState
                val scope = p1 as DisposableEffectScope
                // The launcher returned by register is kept in the holder, and the CleanupAction
                // built on that same holder is returned as this disposable effect's result.
                chatViewModel1.launcher = chatViewModel
                    .register(cfn, themeRepository, ScheduledMessagesCallback(callback))
                CleanupAction(2, chatViewModel1)
            }

            2 -> {
                val eventHandler = param1 as TextValue
                val itemContent = param2 as FieldNode
                val verticalChatState = param3 as ImeSettings
                val imageLoader = param4 as ChatStateHandler
                val themeRepository = param5 as Function1<*, *>
                val item = p1 as FieldState

                val node = itemContent.node
                item.textValue = eventHandler
                item.imeSettings = verticalChatState
                item.stateHandler = imageLoader
                item.onValueChange = themeRepository
                // With no node, the controller, manager and keyboard controller all become null;
                // with a node, the keyboard controller is read from the node's composition locals.
                item.controller = node?.controller
                item.manager = node?.manager
                item.keyboardController = if (node != null) {
                    NodeLocals.currentValueOf(node, PlatformLocals.keyboardController) as KeyboardController
                } else {
                    null
                }
                Unit
            }

            3 -> {
                val q = param1 as List<app.talk.ChatItem>
                val eventHandler = param2 as AuthSession
                val chatModel = param3 as TalkUiState
                val context = param4 as Function2<*, *, *>
                val screen = param5 as ValueState
                val verticalChatState = p1 as LazyListScope
                // The item count and the key function both read the same list q, so each index
                // maps to one chat item for both its key and its MessageListItemContent row.
                verticalChatState.items(
                    count = q.size,
                    key = NotificationKeyFunction(1, q),
                    itemContent = ComposableLambda3(
                        MessageListItemContent(q, eventHandler, chatModel, context, screen),
                        true, -88918614
                    )
                )
                Unit
            }

            4 -> {
                val windowMessages = param1 as ArrayList<*>
                val eventHandler = param2 as AuthSession
                val imageCleanupNeeded = param3 as Function1<*, *>
                val messageIdToScrollTo = param4 as Function1<*, *>
                val onMessageReadHandler = param5 as Function1<*, *>
                val verticalChatState = p1 as LazyListScope
                // A new TalkQueryDispatcher is built on every call and passed with the message
                // list to the key getter; the content type is derived from the same list.
                val chatId = TalkQueryDispatcher(4)
                verticalChatState.items(
                    count = windowMessages.size,
                    key = ItemKeyGetter(7, chatId, windowMessages),
                    contentType = ItemKeyLambda(2, windowMessages),
                    itemContent = ComposableLambda3(
                        TalkUiLambda(
                            windowMessages,
                            eventHandler,
                            imageCleanupNeeded,
                            messageIdToScrollTo,
                            onMessageReadHandler
                        ), true, 802480018
                    )
                )
                Unit
            }

            5 -> {
                val roomFilter = param1 as RoomFilter
                val previousTime = param2 as Ref.ObjectRef<DragDelta>
                val dataStoreRepository = param3 as Ref.FloatRef
                val currentTime = param4 as DragAxis
                val loadingJob = param5 as Ref.BooleanRef
                val threshold = p1 as Float

                // At most one delta is taken per call; when the queue yields none, the refs stay
                // untouched and the result is false.
                val loadedChat = RoomFilter.nextDelta(roomFilter.eventQueue as EventQueue)
                if (loadedChat != null) {
                    roomFilter.consume(loadedChat)
                    // The delta is added to the running total kept in previousTime. The total
                    // offset is then projected onto the axis and oriented, and the flag becomes
                    // true when DeltaChecks does not consider its difference from threshold to be
                    // zero.
                    val total = previousTime.element.plus(loadedChat)
                    previousTime.element = total
                    dataStoreRepository.element = currentTime.orient(currentTime.project(total.offset))
                    loadingJob.element = !DeltaChecks.isZero(dataStoreRepository.element - threshold)
                }

                loadedChat != null
            }

            6 -> {
                val saveState = param1 as CoroutineScope
                val dateSelectedCallback = param2 as ValueState
                val loadingJob = param3 as LazyListState
                val state = param4 as ScrollRequest
                val context = param5 as ScrollOptions
                val x = p1 as Int
                val itemSpacing = Spacing.standard
                // The Boolean state is flipped synchronously, before the ScrollTask coroutine is
                // launched with the list state, the integer argument, the request and the options.
                dateSelectedCallback.value = !(dateSelectedCallback.value as Boolean)
                saveState.launch(
                    block = ScrollTask(loadingJob, x, state, context, null, 3) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }

            7 -> {
                val launcher = param1 as CoroutineScope
                val qrLauncher = param2 as ValueState
                val copyFailure = param3 as ValueState
                val qrState = param4 as ValueState
                val dataRequest = param5 as Function1<*, *>
                val x = p1 as ActivityResult
                // -1 is Activity.RESULT_OK
                if (x.resultCode == -1) {
                    val data: Intent? = x.data
                    // Any other result code, missing data or missing extra ends the branch without
                    // launching anything.
                    if (data != null) {
                        val did = data.getStringExtra("ru.torvanex.pelrotra.mobile.qr_scan_result")
                        if (did != null) {
                            launcher.launch(
                                block = QrResultTask(
                                    did, qrLauncher, copyFailure, qrState, dataRequest, null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                Unit
            }

            else -> {
                val chatId = param1 as CursorNode
                val onMessageReceived = param2 as OffsetMap
                val onMessageVisible = param3 as TextValue
                val chatViewModel = param4 as LayoutProxy
                val handleMessageOpen = param5 as PaintBrush?
                val drawScope = p1 as DrawContentScope
                // The content is drawn first so that the cursor line lands on top of it; a cursor
                // alpha of exactly 0 skips the rest.
                drawScope.drawContent()
                val v = drawScope.canvasScope
                val d = chatId.cursorAlpha.floatValue()
                if (d != 0.0f) {
                    val selection = onMessageVisible.selection
                    val collapsed = TextRanges.collapsed
                    // The upper 32 bits of the packed selection are mapped through the offset map
                    // to the transformed text before the layout is asked for a cursor rectangle.
                    // Without a layout result the rect is all zeros, giving a zero-length line at
                    // the left edge.
                    val offset = onMessageReceived.toTransformed((selection shr 32).toInt())
                    val layoutResult = chatViewModel.layoutResult()
                    val did = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(offset)
                    } else {
                        FileInfo(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Thickness is converted to pixels and floored, with a minimum of 1; for
                    // example, 1.5 px becomes 1 and 0.4 px becomes 1.
                    var dp = floor(drawScope.toPx(CursorDefaults.thickness))
                    if (dp < 1.0f) {
                        dp = 1.0f
                    }

                    // Keep the cursor line inside the drawing area.
                    val half = dp / 2
                    var rt = did.left + half
                    // The upper 32 bits of the canvas size hold the width as float bits. Example:
                    // with thickness 2, left 99.6 and width 100, rt is 100.6, which exceeds rb 99
                    // and is set to 99; a left of -3 gives -2, which is raised to half, 1.
                    val rb = Float.fromBits((v.size() shr 32).toInt()) - half
                    if (rt > rb) {
                        rt = rb
                    }
                    val clamped = if (rt < half) half else rt

                    // Odd stroke widths are centred on a half pixel to stay sharp.
                    val lineX = if (dp.toInt() % 2 == 1) {
                        // Example: thickness 1 with clamped 10.3 gives 10.5, while thickness 2
                        // with 10.3 rounds to 10.
                        floor(clamped) + 0.5f
                    } else {
                        Math.rint(clamped.toDouble()).toFloat()
                    }

                    // Start and end points are packed with the x float bits in the upper 32 bits
                    // and the y float bits in the lower 32, both at lineX, running from the rect's
                    // top to its bottom.
                    val v5 = (lineX.toRawBits().toLong() shl 32) or (did.top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val v14 = (lineX.toRawBits().toLong() shl 32) or (did.bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                    val canvas = v.params.canvas
                    // The stroke paint is created once and cached on the canvas scope, and later
                    // frames reuse it.
                    var fileItem = v.strokePaint
                    if (fileItem == null) {
                        fileItem = Paints.newPaint()
                        fileItem.setStyle(1)
                        v.strokePaint = fileItem
                    }

                    val fileItem2 = fileItem.paint as Paint
                    // When a brush is given, it applies the alpha and canvas size to the paint
                    // itself; otherwise the alpha is set only when the paint's 0–255 alpha, scaled
                    // to 0–1, differs from it.
                    if (handleMessageOpen != null) {
                        handleMessageOpen.applyTo(d, v.size(), fileItem)
                    } else if (fileItem2.alpha / 255.0f != d) {
                        fileItem.setAlpha(d)
                    }

                    // Each following setter runs only when the cached paint differs from the
                    // wanted value, so a paint left in another state by earlier use is reset
                    // before drawing.
                    if ((fileItem.colorFilter as TintFilter?) != null) {
                        fileItem.setColorFilter(null)
                    }

                    if (fileItem.blendMode != 3) {
                        fileItem.setBlendMode(3)
                    }

                    if (fileItem2.strokeWidth != dp) {
                        fileItem.setStrokeWidth(dp)
                    }

                    if (fileItem2.strokeMiter != 4.0f) {
                        fileItem2.strokeMiter = 4.0f
                    }

                    if (fileItem.strokeCap() != 0) {
                        fileItem.setStrokeCap(0)
                    }

                    if (fileItem.strokeJoin() != 0) {
                        fileItem.setStrokeJoin(0)
                    }

                    if (!fileItem2.isFilterBitmap) {
                        fileItem.setFilterQuality(1)
                    }
                    canvas.drawLine(v5, v14, fileItem)
                }
                Unit
            }
        }
    }
}
