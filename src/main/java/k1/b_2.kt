/*
 * Dispatches on caseId to one of many small callbacks, each of which casts arg1 and arg2 back to
 * the two values captured at construction and casts input to whatever its caller passes. Cases
 * cover drawing, row and list content, mail tags and the editor WebView, chat and call screen
 * reactions, markdown checklist rewriting, and building an object from a positional value list.
 * Cases 7, 19 and 24 return the value they build, and every other case returns Unit. A caseId
 * paired with the wrong arguments fails at invoke time with a ClassCastException.
 */
package k1

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import android.widget.CheckBox
import androidx.compose.foundation.gestures.Orientation
import app.auth.AuthSession
import app.calls.IncomingCallQueue
import app.calendar.ComposableItemContent
import components.ListIndexLambda
import app.chat4.IncomingCallInfo
import java.util.Locale
import app.mail.EditorJsBridge
import app.mail.EditorPageClient
import app.mail.MailMessageDetail
import app.mail.MailSearchParams
import app.mail.MailSendLaterOption
import app.mail.MailTag
import app.mail.MailUiState
import app.mail.SearchFilter
import app.mail.WebViewLoader
import mail.createMailTag
import markdown.MarkdownPatterns
import app.files.OfficeEditorLaunch
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.torvanex.pelrotra.mobile.CallIncomingActivity
import ru.torvanex.pelrotra.mobile.F7MobileApp
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import ru.torvanex.pelrotra.mobile.R
import talk.PickerLauncher
import app.talk.RoomViewModel
import talk.RowChip
import app.talk.TalkMention
import app.talk.TalkUiState
import talk.mentionToken
import app.call.SuspendTask

// Several single-argument callbacks sharing one class; caseId selects which one runs.
class b_2(
    @JvmField val caseId: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts its values before doing any work, so a mismatched argument throws before
     * side effects begin.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
    0 -> {
        val interactionSource = arg1 as o1.i_2
        val interaction = arg2 as o1.j_2
        interactionSource.b(interaction)
        return Unit
    }
    1 -> {
        val brush = arg1 as o3.h_2
        val color = arg2 as o3.n_2
        val drawScope = input as h4.i0_2
        // In cases 1, 2 and 25, b() on the draw scope runs before the fill call, and case 2 passes
        // imageBitmap.f rather than the bitmap object.
        drawScope.b()
        q3.d_2.z(drawScope, brush, color, 0.0f, null, 60)
        return Unit
    }
    2 -> {
        val imageBitmap = arg1 as o3.d0_2
        val color = arg2 as o3.n_2
        val thumbStrokeWidthPx = input as h4.i0_2
        thumbStrokeWidthPx.b()
        q3.d_2.z(thumbStrokeWidthPx, imageBitmap.f, color, 0.0f, null, 60)
        return Unit
    }
    3 -> {
        val interactionSource = arg1 as o1.i_2
        val interaction = arg2 as o1.h_2
        interactionSource.b(interaction)
        return Unit
    }
    4 -> {
        val onSelectedChange = arg1 as MailSearchParams
        val visible = arg2 as Function1<SearchFilter, Unit>
        val rowScope = input as s1.g_2
        // The keys are built from every SearchFilter entry, so the row count follows the enum's
        // size. The same list feeds the key lambda, the content-type lambda and the item content,
        // so their indices line up.
        val searchFiltersKeys = ql.k.M0(SearchFilter.entries)
        val cs_key = e1_2(11)
        val count = searchFiltersKeys.size
        val filtersSize = b4.d0_2(22, cs_key, searchFiltersKeys)
        val cs_getContentType = ListIndexLambda(8, searchFiltersKeys)

        rowScope.r(count, filtersSize, cs_getContentType,
            b3.j_2(ComposableItemContent(searchFiltersKeys, onSelectedChange, visible, 3), true, -632812321))
        return Unit
    }
    5 -> {
        val done = arg1 as Function1<MailTag?, Unit>
        val selectedLabelIds = arg2 as MailTag
        // The captured tag goes straight to done, and input is ignored.
        done.invoke(selectedLabelIds)
        return Unit
    }
    6 -> {
        val done = arg1 as Function1<MailTag?, Unit>
        val labels = arg2 as ArrayList<MailTag>
        val it = input as String
        // The typed text and the current label list go to createMailTag, and its result, which
        // done's type allows to be null, is forwarded.
        done.invoke(createMailTag(it, labels))
        return Unit
    }
    7 -> {
        val loader = arg1 as WebViewLoader
        val initialHtml = arg2 as String
        val context = input as Context
        // JavaScript and DOM storage are enabled and the bridge is registered as AndroidEditor
        // before any page loads, so page scripts can reach EditorJsBridge from the first load.
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setBackgroundColor(Color.WHITE)
            addJavascriptInterface(EditorJsBridge(this, loader), "AndroidEditor")
            webViewClient = EditorPageClient(this)
        }
        // The view is assigned before loadDataWithBaseURL, so the loader already holds it when
        // page loading starts.
        loader.webView = webView
        // A null base URL and a null history URL load initialHtml as inline UTF-8 HTML.
        webView.loadDataWithBaseURL(null, initialHtml, "text/html", "UTF-8", null)
        return webView
    }
    8 -> {
        val onMove = arg1 as Function2<MailMessageDetail, MailSendLaterOption, Unit>
        val uiState = arg2 as t2.u0_2<Any?>
        val option = input as MailSendLaterOption
        // The state is read when the option is picked, so the detail is whichever message is open
        // at that moment. With no detail, the choice is dropped.
        val detail = (uiState.value as MailUiState).messageDetail
        if (detail != null) {
            onMove(detail, option)
        }
        return Unit
    }
    9 -> {
        val content = arg1 as () -> Any?
        val folder = arg2 as RowChip
        val rowScope = input as s1.g_2
        s1.g_2.q(rowScope, null, b3.j_2(b5.a_2(12, content, folder), true, 1250464032), 3)
        return Unit
    }
    10 -> {
        val pickerState = arg1 as PickerLauncher
        val dismiss = arg2 as t2.u0_2<Any?>
        // Only a true input launches the picker. A throw from launch goes to np.d_2.k instead of
        // propagating.
        if (input as Boolean) {
            try {
                pickerState.launch()
            } catch (e: Throwable) {
                np.d_2.k(e)
            }
            // dismiss becomes true only when pendingUri is non-null after the launch attempt, and
            // this still runs after a failed launch.
            dismiss.value = pickerState.pendingUri != null
        }
        return Unit
    }
    11 -> {
        val text = arg1 as RoomViewModel
        val draft = arg2 as t2.u0_2<Any?>
        val mention = input as TalkMention
        val cur = draft.value as String
        // A negative at means the draft has no '@', so the whole draft is kept as the prefix.
        val at = mm.l.f0('@', 0, 6, cur)

        val start: String
        val token: String
        if (at < 0) {
            start = cur
            token = mentionToken(mention)
        } else {
            // When an '@' is found, everything from it onward is dropped. For example, for "hi
            // @jo" at is 3, start is "hi ", and the partial "@jo" is replaced by the token.
            start = cur.substring(0, at)
            token = mentionToken(mention)
        }
        // The draft is rebuilt by i2.e_2.k from the prefix, the mention token and a trailing
        // space.
        draft.value = i2.e_2.k(start, token, " ")
        val job = text.mentionJob
        // Any pending mention job gets c(null) before the UI state is replaced.
        if (job != null) job.c(null)

        // b.k receives null and a copy built from the current TalkUiState using the fixed values
        // below, which end with an empty list and Int.MAX_VALUE.
        val b = text._uiState
        val currentState = b.value as TalkUiState
        // The copy arguments are positional, so their order must match copy's parameter
        // list exactly.
        b.k(
            null,
            TalkUiState.copy(
                currentState,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                0L,
                false,
                false,
                null,
                false,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                false,
                false,
                null,
                emptyList(),
                Int.MAX_VALUE
            )
        )
        return Unit
    }
    12 -> {
        val node = arg1 as m1.q_2
        val scope = arg2 as m1.t_2
        val delta = (input as m1.p0_2).a
        // node.j1() picks a factor of -1 or 1 for n3.a_2.g on the packed delta.
        val scaled = if (node.j1()) {
            n3.a_2.g(-1.0f, delta)
        } else {
            n3.a_2.g(1.0f, delta)
        }
        // The scaled long packs two floats as raw bits. Vertical takes the low 32 bits and any
        // other orientation the high 32. For example, with the high word holding 3.0f and the low
        // word 5.0f, Vertical gives 5.0f and the other orientation gives 3.0f.
        val amount = java.lang.Float.intBitsToFloat(
            (if (node.J0 == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
        )
        m1.t_2.b(scope, node.I0.g(amount))
        return Unit
    }
    13 -> {
        val holder = arg1 as m1.v_2
        val job = arg2 as m1.b0_2
        // The captured job goes to the holder's a.j, and input is ignored.
        holder.a.j(job)
        return Unit
    }
    14 -> {
        val holder = arg1 as q2.l
        val node = arg2 as m1.j1_2
        // This case picks the axis the same way as case 12 but always uses the factor 1.0f, and
        // the float is passed through logic.h before q2.k.a.
        val scaled = n3.a_2.g(1.0f, (input as m1.p0_2).a)
        val orientation = node.J0
        val amount = java.lang.Float.intBitsToFloat(
            (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
        )
        val logic = holder.a
        q2.k.a(logic.o0 as q2.k, logic.h(amount))
        return Unit
    }
    15 -> {
        val scope = arg1 as m1.b3_2
        val state = arg2 as m1.d3_2
        val event = input as m1.p0_2
        // A false event.b keeps the sign at 1.0f, and a true one flips it to -1.0f.
        val sign = if (!event.b) 1.0f else -1.0f
        val delta = event.a
        // For Horizontal the delta passes through n3.a_2.a with 1, and otherwise with 2. It is
        // then multiplied by the sign and handed to scope.a with 1 as the first argument.
        scope.a(
            1,
            n3.a_2.g(
                sign,
                if (state.d == Orientation.Horizontal) n3.a_2.a(delta, 0.0f, 1) else n3.a_2.a(delta, 0.0f, 2)
            )
        )
        return Unit
    }
    16 -> {
        val onReverseDrag = arg1 as m1.r3_2
        val onVelocityChanged = arg2 as Function1<Float, Unit>
        // e is read and zeroed before the callback runs, so a second invoke with nothing
        // accumulated in between reports 0.
        val delta = onReverseDrag.e
        onReverseDrag.e = 0.0f
        onVelocityChanged(delta)
        return Unit
    }
    17 -> {
        val chatActivity = arg1 as ChatActivity
        val conversation = arg2 as ConversationModel
        val state = input as bb.i0_2?
        if (state != null) {
            // Only ordinals 2 and 3 of state.b react, so reordering that enum changes behaviour
            // here. Ordinal 2 shows the deleted-conversation text with displayName and closes the
            // activity. Ordinal 3 shows a generic error and stays open. A null state or any other
            // ordinal does nothing.
            when (state.b.ordinal) {
                2 -> {
                    val template = chatActivity.resourceContext().resources.getString(R.string.deleted_conversation)
                    val message = template.format(conversation.displayName)
                    og.j_2.g(chatActivity.binding.container, message, 0).h()
                    chatActivity.finish()
                }
                3 -> {
                    val text = chatActivity.resourceContext().resources.getString(R.string.nc_common_error_sorry)
                    og.j_2.g(chatActivity.binding.container, text, 0).h()
                }
            }
        }
        return Unit
    }
    18 -> {
        val chatActivity = arg1 as ChatActivity
        val filePath = arg2 as String
        // The finished path is removed before the refresh, so the refreshed list no longer shows
        // it.
        chatActivity.uploadingFiles.remove(filePath)
        ChatActivity.refreshUploadingFiles(chatActivity)
        return Unit
    }
    19 -> {
        val spans = arg1 as ArrayList<*>
        val cbIndex = arg2 as kotlin.jvm.internal.w_2
        var line = input as String
        val regex = MarkdownPatterns.CHECKBOX_PATTERN
        // The line is trimmed before matching, so indented items can match. A line that does not
        // match is returned unchanged and untrimmed.
        val trimmed = mm.l.C0(line).toString()
        val matcher = regex.s.matcher(trimmed)
        var match: mm.h_2? = null
        if (matcher.matches()) {
            match = mm.h_2(matcher, trimmed)
        }
        if (match != null) {
            // Group 2 of the match is the item text, which is trimmed again.
            val content = mm.l.C0((match.a() as mm.f_2).get(2) as String).toString()
            // cbIndex.s counts the matched lines, so the n-th matched line reads the n-th span. If
            // no CheckBox is found there or it is unchecked, the mark is a space.
            val cb = ql.k.w0(cbIndex.s, spans) as CheckBox?
            val mark = if (cb != null && cb.isChecked) "X" else " "
            // The counter advances only on matched lines, which keeps lines and checkboxes in
            // step. For example, content "milk" with a checked box becomes "- [X] milk".
            cbIndex.s++
            line = "- [$mark] $content"
        }
        return line
    }
    20 -> {
        val activity = arg1 as CallIncomingActivity
        val call = arg2 as IncomingCallInfo
        // The call for this room is ended through IncomingCallQueue before the screen closes, and
        // input is ignored.
        IncomingCallQueue.endCall(activity, call.roomToken)
        activity.finish()
        return Unit
    }
    21 -> {
        val callUuid = arg1 as String
        val activity = arg2 as CallIncomingActivity
        val endedUuid = input as String
        // Only an ended UUID equal to this screen's callUuid closes it. runOnUiThread makes finish
        // run on the UI thread whichever thread delivers the callback.
        if (endedUuid == callUuid) {
            activity.runOnUiThread { activity.finish() }
        }
        return Unit
    }
    22 -> {
        val app = arg1 as F7MobileApp
        val session = arg2 as AuthSession
        val remoteUrl = input as String
        // SuspendTask receives the app, the session and the reported remote URL and is handed to
        // pm.a0_2.y with a scope built from xm.d_2.Y.
        pm.a0_2.y(pm.a0_2.b(xm.d_2.Y), null, null, SuspendTask(app, session, remoteUrl, null, 15), 3)
        return Unit
    }
    23 -> {
        val launch = arg1 as OfficeEditorActivity
        val state = arg2 as OfficeEditorLaunch
        val client = input as WebView
        // The work on the WebView is posted to the UI thread as a0.g_2, bundling state, client and
        // the activity.
        launch.runOnUiThread(a0.g_2(state, client, launch, 15))
        return Unit
    }
    24 -> {
        val selectableDates = arg1 as p2.j7
        val locale = arg2 as Locale
        val values = input as List<Any?>
        // values is positional. Indexes 0 and 1 hold nullable millis, 2 and 3 the year bounds, and
        // 4 the mode, and a list of fewer than five entries throws. For example, [null, null,
        // 1900, 2100, 0] gives the range 1900 to 2100 with step 1.
        val firstMillis = values[0] as Long?
        val secondMillis = values[1] as Long?
        val yearStart = values[2] as Int
        val yearEnd = values[3] as Int
        val yearRange = jm.d_2(yearStart, yearEnd, 1)
        val mode = values[4] as Int
        return p2.a3_2(firstMillis, secondMillis, yearRange, mode, selectableDates, locale)
    }
    25 -> {
        val destinationCache = arg1 as o3.h_2
        val holder = arg2 as p2.c4_2
        val bgBrush = input as h4.i0_2
        bgBrush.b()
        // x0 must be set before drawing, or the !! throws. The animatable's current value supplies
        // the color, which is wrapped in o3.o0_2.
        val animatable = holder.x0!!
        val color = (animatable.d() as o3.r_2).a
        q3.d_2.z(bgBrush, destinationCache, o3.o0_2(color), 0.0f, null, 60)
        return Unit
    }
    26 -> {
        val initialOffsetY = arg1 as p2.r7_2
        val progress = arg2 as i1.c_2
        val scope = input as o3.i0_2
        // If requireOffset throws, the result becomes NaN, which skips every update below.
        val totalHeight = runCatching { initialOffsetY.requireOffset() }.getOrDefault(Float.NaN)
        // The height is the low 32 bits of o0, read as a float.
        val height = java.lang.Float.intBitsToFloat((scope.o0 and 0xffffffffL).toInt())
        // This skips the update when the offset or height is NaN, and avoids dividing by a zero
        // height.
        if (!totalHeight.isNaN() && !height.isNaN() && height != 0.0f) {
            val fraction = (progress.d() as Number).toFloat()
            scope.j(p2.k5_2.e(scope, fraction))
            scope.l(p2.k5_2.f(scope, fraction))
            // For example, an offset of 100 and a height of 200 give (100 + 200) / 200 = 1.5.
            scope.s(o3.x_2.h(0.5f, (totalHeight + height) / height))
        }
        return Unit
    }
    27 -> {
        val bgBrush = arg1 as t2.n2<*>
        val initialHeight = arg2 as t2.n2<*>
        val scope = input as q3.d_2
        val strokeWidth = scope.X(p2.x6_2.c)
        val bgB = (bgBrush.value as o3.r_2).a
        val half = 2f
        val bgLeft = scope.X(s2.d0_2.c / half)
        val halfStroke = strokeWidth / half
        // The x passed in is reduced by half the stroke width. For example, a bgLeft of 20 and a
        // stroke of 4 give 18.
        q3.d_2.p0(scope, bgB, bgLeft - halfStroke, 0L, q3.h_2(strokeWidth, 0.0f, 0, 0, 30), 0, 108)

        // The second line is drawn only when e5.f_2.a ranks initialHeight's value above 0.
        if (e5.f_2.a((initialHeight.value as e5.f_2).s, 0) > 0) {
            q3.d_2.p0(
                scope,
                (bgBrush.value as o3.r_2).a,
                scope.X((initialHeight.value as e5.f_2).s) - halfStroke,
                0L,
                q3.g_2.a,
                0,
                108
            )
        }
        return Unit
    }
    28 -> {
        val autoImeAction = arg1 as q2.s0_2
        val previous = arg2 as q1.g2_2
        val current = input as q1.g2_2
        // The previous and new values are combined by q1.b0_2 and published through
        // autoImeAction.a.
        val b = q1.b0_2(previous, current)
        autoImeAction.a.value = b
        return Unit
    }
    else -> {
        // Every caseId outside 0 to 28 lands here and fails on these casts if its arguments
        // differ.
        val stats = arg1 as p2.n_2
        val color = arg2 as p2.i9_2
        val configuration = input as h4.i0_2
        // q(stats) packs two floats. The high word gives x and the low word gives y, each
        // converted through X.
        val x = configuration.X(java.lang.Float.intBitsToFloat((p2.aa_2.q(stats) shr 32).toInt()))
        val y = configuration.X(java.lang.Float.intBitsToFloat((p2.aa_2.q(stats) and 0xffffffffL).toInt()))

        // center repacks x into the high 32 bits and y into the low 32, the same layout as the
        // source.
        val center = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

        val max = configuration.X(s2.o0_2.g) / 2.0f
        val scale = stats.i()
        val drawContext = configuration.s
        // The radius scales the half-size by h0(scale) / h0(s2.o0_2.b). For example, a half-size
        // of 50 and a ratio of 0.6 give 30.
        val pie_max_radius = max * drawContext.h0(scale) / drawContext.h0(s2.o0_2.b)

        val c_scope = color.b
        q3.d_2.p0(configuration, o3.r_2.b, pie_max_radius, center, null, 0, 56)

        // b() runs between the o3.r_2.b fill and the c_scope fill, so the two draws see different
        // scope state.
        configuration.b()
        q3.d_2.p0(configuration, c_scope, pie_max_radius, center, null, 11, 56)

        val minor = configuration.X(s2.o0_2.h)
        // Math.cos and Math.sin take the angle in radians. dx is packed into the high word and dy
        // into the low word, matching center's layout.
        val angle = ((stats.f.d() as Number).toFloat()).toDouble()
        val dx = pie_max_radius * Math.cos(angle).toFloat()
        val dy = Math.sin(angle).toFloat() * pie_max_radius
        val dxBits = java.lang.Float.floatToRawIntBits(dx).toLong()
        val end = n3.a_2.e(
            center,
            (java.lang.Float.floatToRawIntBits(dy).toLong() and 0xffffffffL) or (dxBits shl 32)
        )

        q3.d_2.z0(configuration, c_scope, fm.a_2.m(drawContext.c()), end, minor, 240)

        q3.d_2.p0(configuration, c_scope, configuration.X(s2.o0_2.e) / 2, fm.a_2.m(drawContext.c()), null, 0, 120)
        q3.d_2.p0(configuration, color.e, pie_max_radius, center, null, 4, 56)

        return Unit
    }
}
    }
}
