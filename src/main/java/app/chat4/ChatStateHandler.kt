/*
 * Runs one of many small callbacks, chosen by `kind`, through a single `invoke` that works on
 * three untyped captured values and one argument. Each branch casts primary, secondary, tertiary
 * and the input to the types it needs, so a handler built with mismatched values fails with
 * ClassCastException only when it is invoked. The branches cover push-token setup, job launches,
 * semantics actions, label clipping, scroll placement, channel draining, building a shared-items
 * page from a server response, lazy list groups, text field value updates and drawing, applying
 * edit commands, and key commands acting on a text selection and its undo history. Only kinds 4, 8
 * and 12 return a value; all others return Unit. Kind 12 and the key-command branch write state
 * into the captured objects, so their results depend on the order of calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat4

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.d0_2

import urls.ApiUrls

import app.call.SuspendTask

import application.AppContextHolder

import app.compose.h1_2
import app.compose.v0_2

import groups.GroupHeaderLambda

import h4.i0_2

import app.background2.r2_2

import j2.n0_2

import kotlin.jvm.internal.u_2

import app.compose.content.d5_2
import app.compose.content.ka_2
import app.compose.content.o6_2
import app.compose.content.p5_2
import app.compose.content.r7_2
import app.compose.content.s3_2
import app.compose.content.z2_2

import pm.y_2

import push.PushTokenHandler

import q1.j1_2

import app.session2.e0_2
import app.session2.y0_2

import qp.o0_2

import repository.SharedItemsParameters
import repository.SharedItemsRepository

import rows.RowContentLambda
import rows.RowContentTypeLambda

import ru.pelrotra.talk.models.json.chat.ChatMessageJson
import ru.pelrotra.talk.models.json.chat.ChatShareOverall
import ru.torvanex.pelrotra.mobile.F7MobileApp
import ru.torvanex.pelrotra.mobile.R

import s4.f0_2

import shareditems.SharedDeckCardItem
import shareditems.SharedFileItem
import shareditems.SharedItemType
import shareditems.SharedItemsPage
import shareditems.SharedLocationItem
import shareditems.SharedOtherItem
import shareditems.SharedPinnedItem
import shareditems.SharedPollItem

import t2.u0_2

import ui.ListItemActions

import x4.b0_2
import x4.x_2

import app.ui8.m0_2
import app.ui8.w0_2
import app.ui8.x0_2

import java.util.TreeMap

/**
 * Holds three captured values and a `kind` selector; each kind fixes which concrete types the
 * three slots must hold, and one instance can be invoked many times with the same slots. Any kind
 * from 14 upward, or a negative one, falls into the key-command branch, which expects a y1.f0_2
 * command in primary.
 */
class ChatStateHandler(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int,
) : dm.c_2 {

    // Swaps in the given style for a span style range that matches the target range.
    private fun remapSelection(input: Any?): Any? {
        // matched.s is a flag carried between calls: it is read to decide this call's result and
        // then overwritten, so each range is judged by whether the range before it equalled the
        // target.
        val matched = primary as u_2
        val target = secondary as s4.e_2
        val style = tertiary as f0_2?
        val range = input as s4.e_2
        // Example: with target spanning 3 to 8, a call whose range equals target sets the flag;
        // the next call with an f0_2 range also spanning 3 to 8 returns a new range carrying
        // style, or a default f0_2() when style is null, and any other range is returned
        // unchanged.
        val result = if (matched.s) {
            val item = range.a
            val end = range.c
            val start = range.b
            if (item is f0_2 && start == target.b && end == target.c)
                s4.e_2(style ?: f0_2(), start, end)
            else
                range
        } else {
            range
        }
        // Setting the flag only after the result is computed keeps the one-step lag; moving this
        // line earlier would compare a range with itself.
        matched.s = target == range
        return result
    }

    /**
     * Each branch casts the captured slots on entry, so a wrong type surfaces here as
     * ClassCastException rather than at construction.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Records the FCM config generation and hands the token to a background task.
            0 -> {
                val preferences = primary as SharedPreferences
                val app = secondary as F7MobileApp
                val pushTokenHandler = tertiary as PushTokenHandler
                val token = input as String
                // The generation value 2 is written with apply(), which updates the in-memory
                // preferences at once and persists them in the background, before the token task
                // starts.
                preferences.edit().putInt("fcm_config_generation", 2).apply()

                // The task receives the application, the handler and the token; the launch goes
                // through pm.a0_2.y on a scope from pm.a0_2.b(xm.d_2.Y), and its result is not
                // kept, so nothing here waits for or cancels it.
                pm.a0_2.y(
                    pm.a0_2.b(xm.d_2.Y),
                    null,
                    null,
                    SuspendTask(app, pushTokenHandler, token, null, 15),
                    3,
                )
            }

            // Launches the state update and runs the follow-up once the job completes.
            1 -> {
                val scope = primary as y_2
                val state = secondary as r7_2
                val action = tertiary as dm.a_2
                val floatValue = input as Float

                // The returned job is kept only to register the follow-up built from the same
                // state and action; the float input reaches only the launched block.
                val job = pm.a0_2.y(
                    scope,
                    null,
                    null,
                    o4.c_2(state, floatValue, null),
                    3,
                )
                job.F(d5_2(state, action, 1))
            }

            // Sets the semantics label and adds the action when the state allows it.
            2 -> {
                val title = primary as String
                val state = secondary as s3_2
                val scope = tertiary as y_2
                val semantics = input as p4.a0_2

                // The title is applied on every call, while the action depends on state.c() at the
                // moment semantics are built, so a later change of that state only takes effect
                // when this block runs again.
                p4.y_2.e(semantics, title)
                if (state.c()) {
                    // The action captures state and scope so the work happens when the action is
                    // triggered, not while semantics are built.
                    val dismissAction = p5_2(state, scope, 1)
                    val accessibilityAction = p4.a_2(null, dismissAction)
                    semantics.set(p4.m_2.v, accessibilityAction)
                }
            }

            // Draws the content clipped around the measured label bounds.
            3 -> {
                val labelSizeState = primary as y0_2
                val padding = secondary as j1_2
                val alignment = tertiary as h3.d_2
                val contentDrawScope = input as i0_2
                // labelSize packs two floats in one Long: the high 32 bits hold the width and the
                // low 32 bits the height, read back with intBitsToFloat; the canvas size from
                // drawContext.c() is unpacked the same way.
                val labelSize = (labelSizeState.get() as n3.d_2).a
                val labelWidth = java.lang.Float.intBitsToFloat((labelSize shr 32).toInt())
                // A zero or negative width skips the rectangle entirely and draws the content
                // directly.
                if (labelWidth > 0.0f) {
                    val labelPadding = contentDrawScope.X(o6_2.a)
                    val drawContext = contentDrawScope.s
                    val startPadding = contentDrawScope.X(padding.b(contentDrawScope.layoutDirection))
                    val endPadding = contentDrawScope.X(padding.d(contentDrawScope.layoutDirection))
                    // The label start is the alignment offset within the width left after removing
                    // both paddings, then shifted by the start padding; fm.a_2.z converts the
                    // float sizes into the arguments alignment.a takes.
                    val labelStart = alignment.a(
                        fm.a_2.z(labelWidth),
                        fm.a_2.z(
                            java.lang.Float.intBitsToFloat((drawContext.c() shr 32).toInt()) - startPadding - endPadding,
                        ),
                        contentDrawScope.layoutDirection,
                    ) + startPadding
                    // Example: labelWidth 40, labelStart 8 and labelPadding 4 give halfWidth 20,
                    // labelCenter 28, rawLeft 4 and rawRight 52; on a canvas 50 wide, right is
                    // clamped to 50, and a rawLeft below zero would be clamped to 0.
                    val halfWidth = labelWidth / 2f
                    val labelCenter = labelStart + halfWidth
                    val rawLeft = labelCenter - halfWidth - labelPadding
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = labelCenter + halfWidth + labelPadding
                    val canvasWidth = java.lang.Float.intBitsToFloat((drawContext.c() shr 32).toInt())
                    val right = if (rawRight > canvasWidth) canvasWidth else rawRight
                    val labelHeight = java.lang.Float.intBitsToFloat((labelSize and 0xFFFFFFFFL).toInt())
                    // The rectangle is centred vertically on y = 0, so a label height of 16 gives
                    // top -8 and bottom 8, reaching half the label above the content's top edge.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val canvasContext = drawContext.X
                    // The state read before the rectangle is applied is handed back through
                    // i2.e_2.t in the finally block, so that step runs even if drawing the content
                    // throws.
                    val previousState = canvasContext.u()
                    canvasContext.l().g()
                    try {
                        canvasContext.l()
                            .m(left, top, right, bottom, 0)
                        contentDrawScope.b()
                    } finally {
                        i2.e_2.t(canvasContext, previousState)
                    }
                } else {
                    contentDrawScope.b()
                }
            }

            // Registers a lifecycle observer for the callback.
            4 -> {
                val lifecycleOwner = primary as d0_2
                val callback = secondary as dm.c_2
                val onDispose = tertiary as dm.a_2

                // The observer wraps the callback and is added through lifecycleOwner.m().a at
                // once; the returned e3.d_2 keeps the onDispose action together with the same
                // owner and observer instance.
                val observer = r2_2(2, callback)
                lifecycleOwner.m().a(observer)
                return e3.d_2(onDispose, lifecycleOwner, observer, 3)
            }

            // Adds the labelled semantics action.
            5 -> {
                val label = primary as String
                val scope = secondary as y_2
                val state = tertiary as ka_2
                val semantics = input as p4.a0_2

                // Unlike kind 2, the label travels with the action and the action is set on every
                // call, with no state check.
                val action = q2.o_2(0, scope, state)
                val accessibilityAction = p4.a_2(label, action as () -> Boolean)
                semantics.set(p4.m_2.c, accessibilityAction)
            }

            // Places the content offset along the scroll orientation.
            6 -> {
                val node = primary as v0_2
                val scrollNode = secondary as e0_2
                val placeable = tertiary as Placeable
                val placementScope = input as h1_2

                // When node.W() is true the offset comes from an animation evaluated at the value
                // held in scrollNode.o0.Z; otherwise scrollNode.o0.i() supplies it directly.
                val offset = if (node.W()) {
                    val animation = scrollNode.o0.e()
                    animation.d((scrollNode.o0.Z as t2.d0_2<*>).value)
                } else {
                    scrollNode.o0.i()
                }

                // Only the axis matching scrollNode.q0 gets the offset: Horizontal with offset 12
                // places at (12, 0) and Vertical at (0, 12), each converted through fm.a_2.z.
                val orientation = scrollNode.q0
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset

                // The placementScope.s flag is raised only around this one placement and lowered
                // right after, so other placements through the same scope see it false.
                placementScope.s = true
                placementScope.g(
                    placeable,
                    fm.a_2.z(x),
                    fm.a_2.z(y),
                    0.0f,
                )
                placementScope.s = false
            }

            // Handles the cause and passes every element still in the channel to the handler.
            7 -> {
                val causeHandler = primary as r6.h_2
                val holder = secondary as ChannelHolder
                val elementHandler = tertiary as z2_2
                val cause = input as Throwable?

                causeHandler.invoke(cause)

                // channel.l receives the same cause before draining; elements are then read until
                // rm.l.a returns null for channel.e(), so they are handed over in order with that
                // cause, and a null cause is passed through unchanged.
                val channel = holder.Z as rm.e_2
                channel.l(cause, false)
                while (true) {
                    val element = rm.l.a(channel.e()) ?: break
                    elementHandler.invoke(element, cause)
                }
            }

            // Builds the shared items page from the response, keyed by message id.
            8 -> {
                val sharedItemsRepository = primary as SharedItemsRepository
                val parameters = secondary as SharedItemsParameters
                val type = tertiary as SharedItemType
                val response = input as o0_2

                // Keyed by message id string: a repeated id replaces the earlier item, so the size
                // check at the end counts distinct ids, not entries in the response.
                val sharedItems = LinkedHashMap<String, Any>()

                val headers = response.a.f0
                // A missing header gives null; a present but non-numeric value makes
                // Integer.parseInt throw NumberFormatException, failing the whole mapping.
                val lastGiven: Int? = if (headers.a("x-chat-last-given") != null) {
                    val lastGivenHeader = headers.a("x-chat-last-given")!!
                    Integer.parseInt(lastGivenHeader)
                } else {
                    null
                }

                // The body and its ocs wrapper must be non-null or !! throws; a null data map
                // yields an empty page rather than an error.
                val data = (response.b!! as ChatShareOverall).ocs!!.data
                if (data != null) {
                    val entriesIterator = data.entries.iterator()
                    while (entriesIterator.hasNext()) {
                        val entry = entriesIterator.next()
                        val shareMetaData = (entry.value as ChatMessageJson).metaData
                        // The timestamp is multiplied by 1000 before formatting, so 1700 becomes
                        // 1700000; the date is computed for every entry, including ones later only
                        // logged.
                        val date = sharedItemsRepository.dateFormatter.format((entry.value as ChatMessageJson).timestamp * 1000)
                        // Checks run in a fixed order and the first match wins via continue:
                        // metadata makes a pinned item even when a file or object is also present,
                        // then file, then object, and anything else is only logged.
                        if (shareMetaData != null) {
                            val file = (entry.value as ChatMessageJson).messageParameters?.get("file")
                            val message = (entry.value as ChatMessageJson).message!!
                            // The name falls back to the message text when there is no file
                            // parameter or it has no name; message must still be non-null even
                            // when the file name is used.
                            val fileName = file?.get("name") ?: message

                            val pinnedItem = SharedPinnedItem(
                                (entry.value as ChatMessageJson).id.toString(),
                                fileName,
                                (entry.value as ChatMessageJson).actorId!!,
                                shareMetaData.pinnedActorDisplayName!!,
                                date,
                            )
                            sharedItems.put((entry.value as ChatMessageJson).id.toString(), pinnedItem)
                            continue
                        }
                        if ((entry.value as ChatMessageJson).messageParameters?.containsKey("file") == true) {
                            val file = (entry.value as ChatMessageJson).messageParameters!!.get("file")!!
                            val actor = (entry.value as ChatMessageJson).messageParameters!!.get("actor")!!
                            // Every key read with !! must be present or the whole page fails;
                            // preview-available counts as true for yes in any letter case, such as
                            // YES, and size must parse as a Long.
                            val isPreviewable = file["preview-available"]!!.equals("yes", ignoreCase = true)
                            // The preview URL uses the maximum preview dimension from resources,
                            // so AppContextHolder.context and parameters.baseUrl must be set
                            // before this runs.
                            val fileItem = SharedFileItem(
                                file["id"]!!,
                                file["name"]!!,
                                actor["id"]!!,
                                actor["name"]!!,
                                date,
                                file["size"]!!.toLong(),
                                file["path"]!!,
                                file["link"]!!,
                                file["mimetype"]!!,
                                isPreviewable,
                                ApiUrls.filePreviewUrl(
                                    AppContextHolder.context!!.resources.getDimensionPixelSize(R.dimen.maximum_file_preview_size),
                                    parameters.baseUrl!!,
                                    file["id"]!!,
                                ),
                            )
                            sharedItems.put((entry.value as ChatMessageJson).id.toString(), fileItem)
                            continue
                        }
                        if ((entry.value as ChatMessageJson).messageParameters?.containsKey("object") == true) {
                            val `object` = (entry.value as ChatMessageJson).messageParameters!!.get("object")!!
                            val actor = (entry.value as ChatMessageJson).messageParameters!!.get("actor")!!
                            // The object's type picks the item class: geo-location and deck-card
                            // also carry a Uri, built from the id for locations and parsed from
                            // link for deck cards, talk-poll carries none, and any other or
                            // missing type becomes a generic item with the same five fields.
                            val item = when (`object`.get("type")) {
                                "geo-location" -> SharedLocationItem(
                                    `object`["id"]!!,
                                    `object`["name"]!!,
                                    actor["id"]!!,
                                    actor["name"]!!,
                                    date,
                                    Uri.parse(mm.s_2.L(`object`["id"]!!, "geo:", "geo:0,0?z=11&q=", false)),
                                )
                                "talk-poll" -> SharedPollItem(
                                    `object`["id"]!!,
                                    `object`["name"]!!,
                                    actor["id"]!!,
                                    actor["name"]!!,
                                    date,
                                )
                                "deck-card" -> SharedDeckCardItem(
                                    `object`["id"]!!,
                                    `object`["name"]!!,
                                    actor["id"]!!,
                                    actor["name"]!!,
                                    date,
                                    Uri.parse(`object`["link"]!!),
                                )
                                else -> SharedOtherItem(
                                    `object`["id"]!!,
                                    `object`["name"]!!,
                                    actor["id"]!!,
                                    actor["name"]!!,
                                    date,
                                )
                            }
                            sharedItems.put((entry.value as ChatMessageJson).id.toString(), item)
                            continue
                        }
                        // Such entries add nothing to the map, so they do not count toward the
                        // size check below.
                        Log.w(SharedItemsRepository.TAG, "Item contains neither 'file' or 'object'.")
                    }
                }

                // TreeMap reorders by the id strings, which compare as text, so ids 9, 10 and 11
                // come out as 10, 11, 9 before the ql.k calls turn the values into the final list.
                val sortedValues = ql.k.N0(ql.k.F0(ql.k.M0(TreeMap(sharedItems).values)))
                // lastGiven is passed exactly as read, possibly null, and the final flag is true
                // only when exactly 28 distinct items were mapped; 27 or 29 both give false.
                return SharedItemsPage(sortedValues, type, lastGiven, sharedItems.size == 28)
            }

            // Emits a header item and the rows for each group.
            9 -> {
                val groupedItems = primary as LinkedHashMap<*, *>
                val actions = secondary as ListItemActions
                val context = tertiary as Context
                val lazyListScope = input as s1.g_2

                // Groups are emitted in the map's iteration order, which for LinkedHashMap is
                // insertion order; each group adds one header item and then one row call covering
                // all its attachments, so an empty list still produces its header.
                val iterator = groupedItems.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key as String
                    val attachments = entry.value as List<*>
                    val header = GroupHeaderLambda(key, 2)
                    s1.g_2.t(lazyListScope, b3.j_2(header, true, -1346295004))
                    val size = attachments.size
                    // The content-type and row lambdas capture the same attachment list whose size
                    // is passed to lazyListScope.r, so the count and the rows always come from one
                    // list.
                    val contentType = RowContentTypeLambda(7, attachments)
                    val content = RowContentLambda(attachments, actions, context, 2)
                    val composable = b3.j_2(
                        content,
                        true,
                        802480018,
                    )
                    lazyListScope.r(size, null, contentType, composable)
                }
            }

            // Updates both states and reports text changes.
            10 -> {
                val onValueChange = primary as dm.c_2
                val valueState = secondary as u0_2<Any?>
                val textState = tertiary as u0_2<Any?>
                val newValue = input as x_2

                // valueState is replaced on every call, even when only the selection changed.
                valueState.value = newValue
                // The comparison uses the old text before it is overwritten, so the callback fires
                // only on text changes: old ab and new ab with a moved cursor stays silent, while
                // ab to abc calls onValueChange with abc.
                val unchanged = (textState.value as String?) == newValue.a.X
                val text = newValue.a
                textState.value = text.X
                if (!unchanged) {
                    onValueChange.invoke(text.X)
                }
            }

            // Draws the selection highlight and then the text.
            11 -> {
                val state = primary as m0_2
                val value = secondary as x_2
                val offsetMapping = tertiary as x4.q_2
                val drawScope = input as q3.d_2

                // When state.d() is null the whole draw is skipped, highlight and text alike.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.a0().l()
                    val selectionRange = (state.A.value as s4.m0_2).a
                    val previewRange = (state.B.value as s4.m0_2).a
                    val textLayout = layoutResult.a
                    val layoutInput = textLayout.a
                    val paragraph = textLayout.b
                    val paint = state.y
                    val highlightColor = state.z
                    // At most one highlight is painted: state.A's range is tried first, then
                    // state.B's, then value.b, and the first for which s4.m0_2.c is false wins.
                    if (!s4.m0_2.c(selectionRange)) {
                        paint.h(highlightColor)
                        // Range ends are read with s4.m0_2.f and s4.m0_2.e and mapped through
                        // offsetMapping.s into layout offsets; if both map to the same offset no
                        // path is drawn.
                        val start = offsetMapping.s(s4.m0_2.f(selectionRange))
                        val end = offsetMapping.s(s4.m0_2.e(selectionRange))
                        if (start != end) {
                            canvas.s(textLayout.h(start, end), paint)
                        }
                    } else if (!s4.m0_2.c(previewRange)) {
                        // The preview highlight takes its color from the text style instead of
                        // highlightColor: a style color equal to 16L is replaced by the fallback
                        // o3.r_2.b, and the paint gets o3.r_2.b of 0.2 times o3.r_2.d of that
                        // color.
                        val textColor = layoutInput.b.b()
                        var boxedColor: o3.r_2? = o3.r_2(textColor)
                        if (textColor == 16L) {
                            boxedColor = null
                        }
                        val color = if (boxedColor != null) boxedColor.a else o3.r_2.b
                        paint.h(o3.r_2.b(o3.r_2.d(color) * 0.2f, color))
                        val start = offsetMapping.s(s4.m0_2.f(previewRange))
                        val end = offsetMapping.s(s4.m0_2.e(previewRange))
                        if (start != end) {
                            canvas.s(textLayout.h(start, end), paint)
                        }
                    } else if (!s4.m0_2.c(value.b)) {
                        paint.h(highlightColor)
                        val range = value.b
                        val start = offsetMapping.s(s4.m0_2.f(range))
                        val end = offsetMapping.s(s4.m0_2.e(range))
                        if (start != end) {
                            canvas.s(textLayout.h(start, end), paint)
                        }
                    }

                    // textLayout.c packs the layout size as two Ints: width in the high 32 bits
                    // and height in the low 32 bits.
                    val size = textLayout.c
                    // Clipping applies when the width is below paragraph.d, paragraph.c is true or
                    // the height is below paragraph.e, unless layoutInput.f is 3; e.g. width 100
                    // against paragraph.d 120 clips, while width 120 with no other condition does
                    // not.
                    val clip = ((size shr 32).toInt() < paragraph.d || paragraph.c || (size and 0xFFFFFFFFL).toInt() < paragraph.e) &&
                        layoutInput.f != 3

                    if (clip) {
                        // The bounds run from 0L to the same width and height re-packed as float
                        // bits, width in the high 32 bits and height in the low 32.
                        val bounds = cd.a_2.a(
                            0L,
                            (java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits((size and 0xFFFFFFFFL).toInt().toFloat()).toLong() and 0xFFFFFFFFL),
                        )
                        // canvas.g() runs only when clipping, and the finally block calls
                        // canvas.p() under the same condition, so the two stay paired even if text
                        // drawing throws.
                        canvas.g()
                        o3.p_2.o(canvas, bounds)
                    }

                    val style = layoutInput.b.a
                    val decoration = style.m
                    val foreground = style.a
                    // Missing decoration, shadow or draw style fall back to TextDecoration.None,
                    // o3.k0_2.d and q3.g_2.a, so the draw calls always get non-null values.
                    val textDecoration = decoration ?: TextDecoration.None
                    val shadow = style.n ?: o3.k0_2.d
                    val drawStyle = style.p ?: q3.g_2.a
                    try {
                        // A brush on the foreground takes precedence over a plain color; when
                        // foreground is the instance d5.n_2.a, compared by identity, the brush
                        // path uses 1.0f and the color path uses o3.r_2.b instead of reading from
                        // foreground.
                        val brush = foreground.c()
                        val unspecified = d5.n_2.a
                        if (brush != null) {
                            s4.n_2.j(paragraph, canvas, brush, if (foreground !== unspecified) foreground.a() else 1.0f, shadow, textDecoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.b() else o3.r_2.b
                            s4.n_2.i(paragraph, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.p()
                        }
                    }
                }
            }

            // Returns the range, possibly replaced; the flag in primary persists between calls,
            // which remapSelection relies on.
            12 -> return remapSelection(input)

            // Applies the edit commands and passes the new value to the input session.
            13 -> {
                val editProcessor = primary as EditProcessor
                val onValueChange = secondary as dm.c_2
                val sessionRef = tertiary as kotlin.jvm.internal.y_2
                val commands = input as List<*>
                // sessionRef.s is read before the commands run, so the new value goes to the
                // session current at that moment; with no session the value still reaches
                // onValueChange.
                val session = sessionRef.s as b0_2?

                val newValue = editProcessor.v(commands)
                if (session != null) {
                    session.a(null, newValue)
                }

                // onValueChange runs after the session update on every call, even when the
                // commands leave the value unchanged.
                onValueChange.invoke(newValue)
            }

            // Applies a key command to the prepared selection.
            else -> {
                // Commands are dispatched on the enum ordinal, so reordering the enum's constants
                // changes which branch each one runs.
                val command = primary as y1.f0_2
                val keyInput = secondary as x0_2
                val consumed = tertiary as u_2
                val selection = input as n0_2

                // Most branches first set selection.e.a to null and do nothing more on empty text;
                // ordinals 12 and 48 do nothing, and any ordinal outside 0 to 48 throws ac.e_2.
                when (command.ordinal) {
                    0 -> {
                        // When s4.m0_2.c is true for the range this calls selection.i(); otherwise
                        // it collapses onto the end s4.m0_2.f gives when selection.f() is true,
                        // else the one s4.m0_2.e gives. Ordinal 1 mirrors this with m() and the
                        // two ends swapped.
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (s4.m0_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = s4.m0_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = s4.m0_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }

                    1 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (s4.m0_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val cursor = s4.m0_2.e(selection.f)
                                selection.q(cursor, cursor)
                            } else {
                                val cursor = s4.m0_2.f(selection.f)
                                selection.q(cursor, cursor)
                            }
                        }
                    }

                    2 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            // Ordinals 2 and 3 choose between selection.d() and selection.e() by
                            // selection.f(), in opposite pairings; a null result leaves the
                            // selection alone, and a non-null one is converted with toInt() and
                            // collapsed onto.
                            if (selection.f()) {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.d()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            } else {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.e()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            }
                        }
                    }

                    3 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (selection.f()) {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.e()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            } else {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.d()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            }
                        }
                    }

                    // Ordinals 4 to 7 call selection methods directly, without clearing
                    // selection.e.a or checking for empty text.
                    4 -> selection.j()
                    5 -> selection.l()
                    6 -> selection.o()
                    7 -> selection.n()

                    8 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            // Ordinals 8 and 9 pick between o() and n() by selection.f(), in
                            // opposite pairings.
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }

                    9 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }

                    10 -> {
                        if (selection.g.X.length > 0) {
                            // These moves leave selection.e.a untouched; selection.c is the
                            // starting value, g gets -1 here and 1 in ordinal 11, and a null
                            // selection.c changes nothing.
                            val rawCursor = selection.c
                            if (rawCursor != null) {
                                val int2 = selection.g(rawCursor, -1)
                                selection.q(int2, int2)
                            }
                        }
                    }

                    11 -> {
                        if (selection.g.X.length > 0) {
                            val rawCursor = selection.c
                            if (rawCursor != null) {
                                val int2 = selection.g(rawCursor, 1)
                                selection.q(int2, int2)
                            }
                        }
                    }

                    12, 48 -> {}

                    13 -> {
                        if (selection.g.X.length > 0) {
                            // Ordinals 13 and 14 work like 10 and 11 but start from selection.i
                            // and use selection.h.
                            val offset = selection.i
                            if (offset != null) {
                                val int3 = selection.h(offset, -1)
                                selection.q(int3, int3)
                            }
                        }
                    }

                    14 -> {
                        if (selection.g.X.length > 0) {
                            val offset = selection.i
                            if (offset != null) {
                                val int3 = selection.h(offset, 1)
                                selection.q(int3, int3)
                            }
                        }
                    }

                    15 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            // Ordinal 15 collapses to offset 0 and 16 to the text length, so
                            // length 5 gives (5, 5); both are skipped on empty text.
                            selection.q(0, 0)
                        }
                    }

                    16 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            val end = selection.g.X.length
                            selection.q(end, end)
                        }
                    }

                    17 -> keyInput.b.d(false)
                    18 -> keyInput.b.p()
                    19 -> keyInput.b.f()

                    20 -> {
                        // Ordinals 20 to 25 ask the selection for commands built from the given
                        // argument and send them through keyInput.a only when the result is
                        // non-null.
                        val commands = selection.a(s4.d0_2(25))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }

                    21 -> {
                        val commands = selection.a(s4.d0_2(26))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }

                    22 -> {
                        val commands = selection.a(s4.d0_2(27))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }

                    23 -> {
                        val commands = selection.a(s4.d0_2(28))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }

                    24 -> {
                        val commands = selection.a(s4.d0_2(29))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }

                    25 -> {
                        val commands = selection.a(w0_2(0))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }

                    26 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            // Selects from 0 to the text length, e.g. (0, 5) for five characters;
                            // empty text leaves the selection as it was.
                            selection.q(0, selection.g.X.length)
                        }
                    }

                    27 -> {
                        // Ordinals 27 and 28 call i() and m() unconditionally; 29 to 42 repeat
                        // earlier moves and then always call selection.p(), even when the move was
                        // skipped on empty text: 29 to 32 mirror 10, 11, 13 and 14, 33 and 34
                        // mirror 15 and 16, 35 mirrors 3, 36 mirrors 2, 37 to 40 mirror 4 to 7,
                        // and 41 and 42 mirror 8 and 9.
                        selection.i()
                        selection.p()
                    }

                    28 -> {
                        selection.m()
                        selection.p()
                    }

                    29 -> {
                        if (selection.g.X.length > 0) {
                            val rawCursor = selection.c
                            if (rawCursor != null) {
                                val int2 = selection.g(rawCursor, -1)
                                selection.q(int2, int2)
                            }
                        }
                        selection.p()
                    }

                    30 -> {
                        if (selection.g.X.length > 0) {
                            val rawCursor = selection.c
                            if (rawCursor != null) {
                                val int2 = selection.g(rawCursor, 1)
                                selection.q(int2, int2)
                            }
                        }
                        selection.p()
                    }

                    31 -> {
                        if (selection.g.X.length > 0) {
                            val offset = selection.i
                            if (offset != null) {
                                val int3 = selection.h(offset, -1)
                                selection.q(int3, int3)
                            }
                        }
                        selection.p()
                    }

                    32 -> {
                        if (selection.g.X.length > 0) {
                            val offset = selection.i
                            if (offset != null) {
                                val int3 = selection.h(offset, 1)
                                selection.q(int3, int3)
                            }
                        }
                        selection.p()
                    }

                    33 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }

                    34 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            val end = selection.g.X.length
                            selection.q(end, end)
                        }
                        selection.p()
                    }

                    35 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (selection.f()) {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.e()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            } else {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.d()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }

                    36 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (selection.f()) {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.d()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            } else {
                                selection.e.a = null
                                if (selection.g.X.length > 0) {
                                    val charOffset = selection.e()
                                    if (charOffset != null) {
                                        val int = charOffset.toInt()
                                        selection.q(int, int)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }

                    37 -> {
                        selection.j()
                        selection.p()
                    }

                    38 -> {
                        selection.l()
                        selection.p()
                    }

                    39 -> {
                        selection.o()
                        selection.p()
                    }

                    40 -> {
                        selection.n()
                        selection.p()
                    }

                    41 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }

                    42 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }

                    43 -> {
                        selection.e.a = null
                        if (selection.g.X.length > 0) {
                            // Takes the low 32 bits of selection.f as the collapse point, so a
                            // packed value whose low half is 7 gives (7, 7); the high half is
                            // ignored.
                            val end = (selection.f and 0xFFFFFFFF).toInt()
                            selection.q(end, end)
                        }
                    }

                    44 -> {
                        // When keyInput.e is false a newline edit is sent as a one-element command
                        // list; when true no text is inserted and consumed.s takes the Boolean
                        // result for keyInput.l, readable through the shared holder after invoke
                        // returns.
                        if (!keyInput.e) {
                            keyInput.a(k0.k.G(x4.a_2("\n", 1)))
                        } else {
                            val textInput = keyInput.a.x
                            val imeAction = keyInput.l
                            consumed.s = textInput.X.r.b(imeAction)
                        }
                    }

                    45 -> {
                        // Tab works the same way, except that when keyInput.e is true consumed.s
                        // is set to false rather than computed.
                        if (!keyInput.e) {
                            keyInput.a(k0.k.G(x4.a_2("\t", 1)))
                        } else {
                            consumed.s = false
                        }
                    }

                    // Undo: restores the previous value.
                    46 -> {
                        // The current value built from selection.h, selection.g and selection.f is
                        // first handed to undoManager.a; history.a then acts as the head of a
                        // chain where X holds the older entry and Y its value.
                        var restoredValue: x_2? = null
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            undoManager.a(x_2.a(selection.h, selection.g, selection.f, 4))
                        }

                        val history = keyInput.h
                        if (history != null) {
                            val current = history.a
                            if (current != null) {
                                val previous = current.X as x6.b_2?
                                if (previous != null) {
                                    history.a = previous
                                    history.c -= (current.Y as x_2).a.X.length
                                    val currentValue = current.Y as x_2
                                    val redoStack = history.b
                                    history.b = x6.b_2(5, redoStack, currentValue)
                                    restoredValue = previous.Y as x_2?
                                }
                            }

                            // Only the value taken from the older entry is passed to keyInput.k_2;
                            // the value recorded at the start is not sent.
                            if (restoredValue != null) {
                                keyInput.k_2.invoke(restoredValue)
                            }
                        }
                    }

                    // Redo: reapplies the next value.
                    47 -> {
                        var restoredValue: x_2? = null
                        val history = keyInput.h
                        if (history != null) {
                            // Redo pops the head of history.b, pushes its value back onto
                            // history.a and adds its text length to history.c, so 7 plus 2 for hi
                            // gives 9, reversing an undo's bookkeeping; an empty redo chain
                            // changes nothing.
                            val next = history.b
                            if (next != null) {
                                history.b = next.X as x6.b_2?
                                val nextValue = next.Y as x_2
                                val undoStack = history.a
                                history.a = x6.b_2(5, undoStack, nextValue)
                                val length = history.c
                                history.c = nextValue.a.X.length + length
                                restoredValue = next.Y as x_2?
                            }

                            if (restoredValue != null) {
                                keyInput.k_2.invoke(restoredValue)
                            }
                        }
                    }

                    else -> throw ac.e_2(14)
                }
            }
        }

        // Branches without an early return end here, so every kind other than 4, 8 and 12 yields
        // Unit.
        return Unit
    }
}
