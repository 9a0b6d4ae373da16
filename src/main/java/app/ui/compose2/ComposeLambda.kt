/*
 * Implements one two-argument function object whose behaviour is chosen by the integer kind, so
 * many small composable bodies and callbacks share a single class. Each instance holds two
 * captured values, first and second, which invoke casts to whatever its kind expects. The
 * call-time arguments arg1 and arg2 are usually a Composer and an Int of flags, but they are
 * strings, floats, or a menu builder and a Context for the non-layout kinds. Layout kinds either
 * forward to a screen function or emit layout inline, and they reuse callback objects across
 * passes by comparing the composer's Q result against a shared sentinel. Kinds 0 to 28 have their
 * own branches, and every other value falls through to the call-label branch.
 */
package app.ui.compose2

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.f1_2
import app.calendar.CalendarFormat
import app.calendar.CalendarOption
import app.calendar.CalendarSettings
import app.calendar.CalendarType
import app.calendar.CalendarTypeLambda
import java.time.LocalDate
import app.files.FileItem
import app.files.FilesViewModel
import app.mail.DashboardState
import app.mail.SettingsSectionState
import app.mail.TrustedSender
import app.mail.TrustedSendersUi
import org.webrtc.EglBase
import org.webrtc.MediaStream
import app.compose.content.e9_2
import app.compose.content.ma_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.x6_2
import q1.p1_2
import q1.u1_2
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import t2.n2

/**
 * Composable content and callbacks dispatched by [kind]; [first] and [second] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores action as second and first as first, so this overload takes the action before the
     * captured value and swaps them into the primary order.
     */
    constructor(action: dm.a_2, first: Any?, key: Int, kind: Int) : this(kind, first, action)

    /**
     * Keeps first and second in the order given, so the instance matches one built with the
     * primary constructor from the same kind and values.
     */
    constructor(first: Any?, second: Any?, key: Int, kind: Int) : this(kind, first, second)

    /**
     * Each branch casts first, second, arg1 and arg2 to its own expected types, so passing a value
     * of the wrong type for the kind throws ClassCastException at the cast. Every branch returns
     * Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Read once before dispatch and reused as the base modifier by kinds 8, 25 and 26, which
        // extend it for their icon, text and button calls.
        val modifierCompanion = h3.o_2.s
        // Sentinel. Wherever Q returns this exact instance (compared with ===), the branch builds
        // a fresh value and hands it to n0 rather than reusing what Q returned.
        val empty = t2.l.a
        when (kind) {
            0 -> {
                // Kinds like this one only forward first and second to a screen function, together
                // with the composer and the number from t2.q_2.J.
                val state = first as CertificatesState
                val onNavigateBack = second as dm.a_2
                val composer = arg1 as Composer
                CertificatesScreen.ManageCertificatesContent(state, onNavigateBack, composer, t2.q_2.J(1))
                return Unit
            }

            1 -> {
                val menuData = first as f2.d_2
                val menuState = second as b2.g_2
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val impl = composer as t2.p_2
                // T receives the low flag bit and whether the low two bits differ from 2. For
                // example, changed = 2 gives (2 and 3) == 2, so the second argument is false. For
                // changed = 3 it is true. When T returns false, the branch calls W and emits
                // nothing.
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    val dataChanged = impl.f(menuData)
                    var remembered = impl.Q()
                    // The property reference is rebuilt when f reports menuData as changed or
                    // nothing usable was returned. Otherwise the stored object is reused, so the
                    // reference keeps the same identity across passes.
                    if (dataChanged || remembered === empty) {
                        // Wraps a reference to the data property of menuData; its current value is
                        // read below through n2.value and cast to b2.c_2.
                        remembered = t2.q_2.t(
                            ba.a0_2(
                                0, menuData, f2.d_2::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 1
                            )
                        )
                        impl.n0(remembered)
                    }
                    // The menu is drawn from the value read through the remembered object, not
                    // from menuData directly.
                    d2.n_2.a(menuState, (remembered as n2<*>).value as b2.c_2, impl, 0)
                } else {
                    impl.W()
                }
                return Unit
            }

            2 -> {
                val menuState = first as b2.g_2
                val menuData = second as b2.c_2
                val composer = arg1 as Composer
                d2.n_2.a(menuState, menuData, composer, t2.q_2.J(1))
                return Unit
            }

            3 -> {
                val menuItem = first as d2.s_2
                val drawable = second as Drawable
                val composer = arg1 as Composer
                menuItem.a(drawable, composer, t2.q_2.J(49))
                return Unit
            }

            4 -> {
                val item = first as pq.MenuItem
                val onClick = second as dm.c_2
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // A null icon resource becomes 0 before it is passed to the icon button.
                    val iconRes = item.iconRes ?: 0
                    // Non-short-circuit or: both f and h always run, in this order, even when the
                    // first already reports a change.
                    val invalid = impl.f(onClick) or impl.h(item)
                    var remembered = impl.Q()
                    if (invalid || remembered === empty) {
                        // MenuLambda variant 1 captures onClick and item. It is rebuilt only when
                        // either of them changes or the sentinel came back.
                        remembered = app.ui4.MenuLambda(onClick, item, 1)
                        impl.n0(remembered)
                    }
                    app.lockscreen.IconButtons.ResourceIconButton(iconRes, remembered as dm.a_2, impl, 0)
                } else {
                    impl.W()
                }
                return Unit
            }

            5 -> {
                val state = first as t2.d1_2
                val activity = second as ConversationsListActivity
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // Builds a new ConversationsListContent on each pass that does not take the W
                    // path.
                    app.ui7.ConversationsListContent().Content(state, activity, impl, 0)
                } else {
                    impl.W()
                }
                return Unit
            }

            6 -> {
                val onAddAccountClick = second as dm.a_2
                val onAccountClick = first as dm.a_2
                val composer = arg1 as Composer
                app.ui7.AccountsScreen.AccountsList(onAddAccountClick, onAccountClick, composer, t2.q_2.J(1))
                return Unit
            }

            7 -> {
                val state = first as app.calendar.CalendarDetailsState
                val onDismiss = second as dm.a_2
                val composer = arg1 as Composer
                app.calendar.CalendarScreens.CalendarDetails(state, onDismiss, composer, t2.q_2.J(1))
                return Unit
            }

            8 -> {
                val calendarId = first as String
                val option = second as CalendarOption
                val composer = arg1 as Composer
                // Early exit: only when the low two flag bits equal 2 and F returns true does the
                // branch call W and return. Any other flag value goes on to emit the row.
                if (((arg2 as Int) and 3) == 2) {
                    val impl = composer as t2.p_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Inline row: g0, then k or q0 depending on S, then the G setters for policy,
                // locals and modifier. The node is closed by p(true) at the end of the branch, so
                // these calls must stay paired on every path.
                val alignment = h3.c_2.k0
                val rowPolicy = p1_2.a(q1.h_2.g(10), alignment, composer, 54)
                val compositeKeyHash = t2.q_2.w(composer)
                val impl = composer as t2.p_2
                val localMap = impl.l()
                val modifier = h3.a_2.c(composer, modifierCompanion)
                val constructor = h4.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.q0()
                }
                t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                t2.q_2.G(composer, localMap, h4.g_2.e)
                val setKeyHash = h4.g_2.g
                // The key hash is pushed through m7.d_2.q when S is set or when Q returns
                // something other than the current hash.
                if (impl.S || impl.Q() != compositeKeyHash) {
                    m7.d_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, modifier, h4.g_2.d)
                // Icon for the calendar, chosen from both the id and the option, followed by the
                // option's label text.
                sb.m_2.b(
                    app.calendar.CalendarScreens.typeIcon(calendarId, option), null, u1_2.p(modifierCompanion, 18), null,
                    composer, 432, 4088
                )
                e9_2.b(
                    option.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070
                )
                impl.p(true)
                return Unit
            }

            9 -> {
                val text = first as String
                val settings: n2<*> = second as t2.u0_2<*>
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2) {
                    val impl = composer as t2.p_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // The label shown comes from formatting text with the selection read from the
                // settings state at call time, so a change in that state gives a new label on the
                // next pass.
                e9_2.b(
                    CalendarFormat.formatLabel((settings.value as CalendarSettings).selection, text), null, 0L, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
                return Unit
            }

            10 -> {
                val form = first as app.calendar.NewCalendarForm
                val onFormChange = second as dm.c_2
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2) {
                    val impl = composer as t2.p_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Column holding one selectable row per CalendarType, then the name field and, for
                // subscriptions only, the URL field.
                val columnPolicy = q1.r_2.a(q1.h_2.g(8), h3.c_2.m0, composer, 6)
                val compositeKeyHash = t2.q_2.w(composer)
                val impl = composer as t2.p_2
                val localMap = impl.l()
                val companion = h3.o_2.s
                val modifier = h3.a_2.c(composer, companion)
                val constructor = h4.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.q0()
                }
                t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                t2.q_2.G(composer, localMap, h4.g_2.e)
                val setKeyHash = h4.g_2.g
                if (impl.S || impl.Q() != compositeKeyHash) {
                    m7.d_2.q(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                t2.q_2.G(composer, modifier, h4.g_2.d)
                // Group opened around the loop. It is closed by p(false) after the loop, so the
                // number of rows depends on CalendarType.entries.
                impl.c0(701642203)
                for (type in CalendarType.entries) {
                    val rowModifier = u1_2.f(companion, 1.0f)
                    // The ordinal goes into the check so that each row's click callback is rebuilt
                    // when the type at that position differs, not only when the form or handler
                    // changes.
                    val rowInvalid = impl.f(onFormChange) or impl.f(form) or impl.d(type.ordinal)
                    var onRowClick = impl.Q()
                    if (rowInvalid || onRowClick === empty) {
                        // CalendarTypeLambda variant 0 is the whole-row click. Variant 1 below is
                        // the radio button's click, and both capture the same handler, form and
                        // type.
                        onRowClick = CalendarTypeLambda(onFormChange, form, type, 0)
                        impl.n0(onRowClick)
                    }
                    // Row modifier is full width and clickable with the remembered callback, so
                    // tapping anywhere on the row works, not only on the radio button.
                    val clickableModifier = k1.o_2.k(rowModifier, onRowClick as dm.a_2, false, 7)
                    val alignment = h3.c_2.k0
                    val rowPolicy = p1_2.a(q1.h_2.a, alignment, composer, 48)
                    val rowKeyHash = t2.q_2.w(composer)
                    val rowLocalMap = impl.l()
                    val rowMaterialized = h3.a_2.c(composer, clickableModifier)
                    val rowConstructor = h4.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(rowConstructor)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                    t2.q_2.G(composer, rowLocalMap, h4.g_2.e)
                    val setRowKeyHash = h4.g_2.g
                    if (impl.S || impl.Q() != rowKeyHash) {
                        m7.d_2.q(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                    }
                    t2.q_2.G(composer, rowMaterialized, h4.g_2.d)
                    // Exactly one radio is selected: the one whose type equals form.type.
                    val selected = form.type == type
                    val radioInvalid = impl.f(onFormChange) or impl.f(form) or impl.d(type.ordinal)
                    var onRadioClick = impl.Q()
                    if (radioInvalid || onRadioClick === empty) {
                        onRadioClick = CalendarTypeLambda(onFormChange, form, type, 1)
                        impl.n0(onRadioClick)
                    }
                    x6_2.a(selected, onRadioClick as dm.a_2, null, false, null, composer, 0, 60)
                    // A when used as an expression over the enum must cover every entry, so adding
                    // a CalendarType entry will not compile until it gets a title here.
                    val title = when (type) {
                        CalendarType.NEW ->
                            "\u041d\u043e\u0432\u044b\u0439 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044c"
                        CalendarType.WITH_TASKS ->
                            "\u041a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044c \u0441\u043e \u0441\u043f\u0438\u0441\u043a\u043e\u043c \u0437\u0430\u0434\u0430\u0447"
                        CalendarType.SUBSCRIBE ->
                            "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043f\u043e \u0441\u0441\u044b\u043b\u043a\u0435"
                    }
                    e9_2.b(
                        title, q1.d_2.x(companion, 4, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 48, 0, 131068
                    )
                    // Closes the row opened by g0 inside this iteration.
                    impl.p(true)
                }
                impl.p(false)
                val name = form.name
                // Name field callback (CalendarFieldLambda variant 0) is rebuilt when the handler
                // or the form changes.
                val nameInvalid = impl.f(onFormChange) or impl.f(form)
                var onNameChange = impl.Q()
                if (nameInvalid || onNameChange === empty) {
                    onNameChange = app.calendar.CalendarFieldLambda(onFormChange, form, 0)
                    impl.n0(onNameChange)
                }
                FormControls.TextInputField(
                    name, onNameChange as dm.c_2, "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", null, 0, null,
                    null, null, null, composer, 384, 504
                )
                // Both branches open a c0 group with a different number and close it with
                // p(false). The URL field, built with CalendarFieldLambda variant 1, is emitted
                // only for SUBSCRIBE.
                if (form.type == CalendarType.SUBSCRIBE) {
                    impl.c0(277009968)
                    val subscriptionUrl = form.subscriptionUrl
                    val urlInvalid = impl.f(onFormChange) or impl.f(form)
                    var onUrlChange = impl.Q()
                    if (urlInvalid || onUrlChange === empty) {
                        onUrlChange = app.calendar.CalendarFieldLambda(onFormChange, form, 1)
                        impl.n0(onUrlChange)
                    }
                    FormControls.TextInputField(
                        subscriptionUrl, onUrlChange as dm.c_2,
                        "URL \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 (WebCal)", null, 0, null, null, null,
                        null, composer, 384, 504
                    )
                    impl.p(false)
                } else {
                    impl.c0(277190636)
                    impl.p(false)
                }
                // Closes the column opened by g0 earlier in this branch.
                impl.p(true)
                return Unit
            }

            11 -> {
                val state = first as app.board.ProfileState
                val onClick = second as dm.a_2
                val composer = arg1 as Composer
                app.board.ProfileScreen.ProfileContent(state, onClick, composer, t2.q_2.J(1))
                return Unit
            }

            12 -> {
                val stream = first as MediaStream
                val eglBase = second as EglBase
                val composer = arg1 as Composer
                app.chat.ui2.VideoRenderer.VideoView(stream, eglBase, composer, t2.q_2.J(1))
                return Unit
            }

            13 -> {
                // Non-layout kind: arg1 is the subject and arg2 is the body, both cast to String.
                val viewModel = first as support.MailComposeViewModel
                val accountContext = second as app.auth.AccountContext
                val subject = arg1 as String
                val body = arg2 as String
                val account = viewModel.account
                // With no account this kind does nothing. Otherwise it reads the attachments from
                // the current uiState value at call time and passes them with the other fields to
                // SendMailTask.
                if (account != null) {
                    val attachments = (viewModel.uiState.value as support.MailComposeState).attachments
                    val scope = f1_2.i(viewModel)
                    // Hands the task to pm.a0_2.y together with the scope taken from the view
                    // model and xm.d_2.Y.
                    pm.a0_2.y(
                        scope, xm.d_2.Y, null,
                        support.SendMailTask(viewModel, account, subject, body, attachments, accountContext, null), 2
                    )
                }
                return Unit
            }

            14 -> {
                // Builds the text context menu: arg1 is the menu builder and arg2 is the Context.
                // Default items are added through the function made by ci.h_2.
                val selectionState = first as j2.x0_2
                val coroutineScope = second as pm.y_2
                val menuBuilder = arg1 as a2.a_2
                val context = arg2 as Context
                var classification: TextClassification? = null
                val editable = selectionState.j()
                val text = selectionState.m()
                // A null text leaves textValue null, which later skips both the classification
                // path and the z1 call in the fallback.
                val textValue: String? = if (text != null) text.X else null
                val selection = selectionState.w
                val textRange: s4.m0_2?
                if (selection != null) {
                    // The selection is packed into a Long: the high 32 bits are the start and the
                    // low 32 bits are the end. For example, (5 shl 32) or 9 unpacks to 5 and 9,
                    // and each one is passed through density.s before s4.e0_2.b builds the range.
                    val packed = selection.a
                    val density = selectionState.b
                    val mapped = s4.e0_2.b(
                        density.s((packed shr 32).toInt()),
                        density.s((packed and 0xffffffffL).toInt())
                    )
                    textRange = s4.m0_2(mapped)
                } else {
                    textRange = null
                }
                val classifier = selectionState.j
                val defaultItems = ci.h_2(selectionState, coroutineScope, context)
                // The classification path needs API 28 or later, non-null text, range and
                // classifier, and a classifier of type j2.p_2. Anything else goes to the else
                // branch.
                if (Build.VERSION.SDK_INT >= 28 && textValue != null && textRange != null && classifier != null &&
                    classifier is j2.p_2
                ) {
                    val range = textRange.a
                    val host: Any? = classifier.h
                    val pending = classifier.e
                    // A stored result is used only if its range matches the current range and its
                    // text equals the current text. Otherwise classification stays null. In both
                    // cases pending.c(null) runs once g is true.
                    if (pending.g()) {
                        val value = classifier.g.value as j2.m0_2?
                        classification = if (value != null && s4.m0_2.b(range, value.b) && textValue == value.a) {
                            value.c
                        } else {
                            null
                        }
                        pending.c(null)
                    }
                    // Without a classification, only the default items are added.
                    if (classification == null) {
                        defaultItems.invoke(menuBuilder)
                    } else {
                        // When actions exist, the first one (index 0) goes ahead of the default
                        // items. When there are no actions, a single item (index -1) is added only
                        // if there is an icon or label and also an intent or click listener.
                        if (!classification.actions.isEmpty()) {
                            menuBuilder.a.a(b2.h_2(host, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            menuBuilder.a.a(b2.h_2(host, classification, -1))
                        }
                        // Default items sit between the first action and the remaining ones.
                        defaultItems.invoke(menuBuilder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Index 0 was already added above, so this loop adds only indices 1 to
                        // size - 1. With three actions, it adds indices 1 and 2 here.
                        for (index in 0 until size) {
                            if (index > 0) {
                                menuBuilder.a.a(b2.h_2(host, classification, index))
                            }
                        }
                    }
                    // Runs after the menu items, using the editable flag, the text and the same
                    // range.
                    z1.a_2.a(menuBuilder, context, editable, textValue, textRange.a)
                } else {
                    defaultItems.invoke(menuBuilder)
                    // In the fallback, z1.a_2.a still runs whenever text and range are present,
                    // even if the classifier is missing or the API level is below 28.
                    if (textValue != null && textRange != null) {
                        z1.a_2.a(menuBuilder, context, editable, textValue, textRange.a)
                    }
                }
                return Unit
            }

            15 -> {
                // Non-layout kind: arg1 and arg2 are floats, written into first and second
                // respectively with x.
                val firstState = first as t2.z0_2
                val secondState = second as t2.z0_2
                firstState.x(arg1 as Float)
                secondState.x(arg2 as Float)
                return Unit
            }

            16 -> {
                val item = first as FileItem
                val onClick = second as dm.a_2
                val composer = arg1 as Composer
                app.files.FilesUi.FileRow(item, onClick, composer, t2.q_2.J(49))
                return Unit
            }

            17 -> {
                // The cast order differs from the call order: second is the click action and first
                // is the modifier.
                val onClick = second as dm.a_2
                val modifier = first as Modifier
                val composer = arg1 as Composer
                app.files.FilesUi.CloseButton(onClick, modifier, composer, t2.q_2.J(49))
                return Unit
            }

            18 -> {
                val state = first as app.files.FilesState
                val onSectionSelect = second as dm.c_2
                val composer = arg1 as Composer
                // Same early exit as kind 8: when the low flag bits are 2 and F returns true, the
                // branch calls W and returns.
                if (((arg2 as Int) and 3) == 2) {
                    val impl = composer as t2.p_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Selection is a plain string comparison. A section other than "files" or
                // "personal" leaves both options unselected.
                val allSelected = state.section == "files"
                val impl = composer as t2.p_2
                val allChanged = impl.f(onSectionSelect)
                var onAllClick = impl.Q()
                if (allChanged || onAllClick === empty) {
                    // Each option keeps its own lambda (selecting "files" or "personal"), rebuilt
                    // only when onSectionSelect changes.
                    onAllClick = dm.a_2 { onSectionSelect.invoke("files") }
                    impl.n0(onAllClick)
                }
                app.files.FilesUi.SectionOption(
                    "\u0412\u0441\u0435 \u0444\u0430\u0439\u043b\u044b", allSelected, onAllClick as dm.a_2, impl, 6
                )
                // The second option repeats the first: its callback is also rebuilt only when f
                // reports onSectionSelect as changed.
                val personalSelected = state.section == "personal"
                val personalChanged = impl.f(onSectionSelect)
                var onPersonalClick = impl.Q()
                if (personalChanged || onPersonalClick === empty) {
                    onPersonalClick = dm.a_2 { onSectionSelect.invoke("personal") }
                    impl.n0(onPersonalClick)
                }
                app.files.FilesUi.SectionOption(
                    "\u041b\u0438\u0447\u043d\u044b\u0435 \u0444\u0430\u0439\u043b\u044b", personalSelected,
                    onPersonalClick as dm.a_2, impl, 6
                )
                return Unit
            }

            19 -> {
                val title = first as String
                // Forwards the title and its config to the section title composable.
                val config = second as app.files.TitleConfig
                val composer = arg1 as Composer
                app.files.FilesUi.SectionTitle(title, config, composer, t2.q_2.J(1))
                return Unit
            }

            20 -> {
                // Non-layout kind: arg1 is the preference key and arg2 is its value, both passed
                // with the captured account context.
                val viewModel = first as FilesViewModel
                val accountContext = second as app.auth.AccountContext
                val key = arg1 as String
                val value = arg2 as String
                viewModel.setPreference(accountContext, key, value)
                return Unit
            }

            21 -> {
                val title = first as String
                // Unchecked cast: the content lambda's parameter types are not checked at this
                // cast, so a lambda with other types only fails when it is called.
                val content = second as Function2<Composer, Int, Unit>
                val composer = arg1 as Composer
                app.mail.MailSettingsUi.MenuHeader(title, content, composer, t2.q_2.J(1))
                return Unit
            }

            22 -> {
                val state = first as SettingsSectionState
                val content = second as Function2<Composer, Int, Unit>
                val composer = arg1 as Composer
                app.mail.MailSettingsUi.SettingsSection(state, content, composer, t2.q_2.J(1))
                return Unit
            }

            23 -> {
                val date = first as LocalDate
                val onDateChange = second as dm.c_2
                val composer = arg1 as Composer
                app.mail.MailSettingsUi.DateSelector(date, onDateChange, composer, t2.q_2.J(49))
                return Unit
            }

            24 -> {
                val modifier = first as Modifier
                val state = second as DashboardState
                val composer = arg1 as Composer
                app.mail.MailSettingsUi.DashboardBox(modifier, state, composer, t2.q_2.J(71))
                return Unit
            }

            25 -> {
                // first may be null. A null state, or a state with no senders, shows the hint text
                // instead of a list.
                val sendersState = first as app.mail.TrustedSendersState?
                val onRemove = second as dm.c_2
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2) {
                    val impl = composer as t2.p_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                val senders: List<TrustedSender> = sendersState?.senders ?: emptyList()
                if (senders.isEmpty()) {
                    val impl = composer as t2.p_2
                    // Each branch opens its own c0 group with a different number and closes it
                    // with p(false), so the empty and non-empty paths stay distinct.
                    impl.c0(1601470625)
                    // Text style is read from the qa_2.a value through j, and the colour comes
                    // from AppColors.hintText.
                    val style = (impl.j(qa_2.a) as pa_2).k
                    val color = AppColors.hintText
                    e9_2.b(
                        "\u0421\u0435\u0439\u0447\u0430\u0441 \u043d\u0435\u0442 \u0434\u043e\u0432\u0435\u0440\u0435\u043d\u043d\u044b\u0445 \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u0435\u043b\u0435\u0439.",
                        q1.d_2.v(modifierCompanion, 0.0f, 8, 1), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, impl, 54, 0, 65528
                    )
                    impl.p(false)
                } else {
                    val impl = composer as t2.p_2
                    impl.c0(1601779912)
                    for (sender in senders) {
                        val address = sender.value
                        // The first label string is used only when kind is exactly "domain". Any
                        // other kind, including unexpected ones, gets the second.
                        val label = if (sender.kind == "domain") "\u0434\u043e\u043c\u0435\u043d"
                        else "\u0430\u0434\u0440\u0435\u0441"
                        // Each sender's remove callback is rebuilt when the handler or that sender
                        // changes. k1.l0_2 variant 17 captures both.
                        val invalid = impl.f(onRemove) or impl.f(sender)
                        var onClick = impl.Q()
                        if (invalid || onClick === empty) {
                            onClick = k1.l0_2(17, onRemove, sender)
                            impl.n0(onClick)
                        }
                        TrustedSendersUi.EmailItem(address, label, onClick as dm.a_2, impl, 0)
                    }
                    impl.p(false)
                }
                return Unit
            }

            26 -> {
                val accountId = first as String
                val context = second as Context
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2) {
                    val impl = composer as t2.p_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                val impl = composer as t2.p_2
                // The button callback, SettingsLambda variant 5, is rebuilt when the account id or
                // the context changes.
                val invalid = impl.f(accountId) or impl.h(context)
                var onClick = impl.Q()
                if (invalid || onClick === empty) {
                    onClick = app.contact.SettingsLambda(accountId, context, 5)
                    impl.n0(onClick)
                }
                // The full-width primary button opens certificate management for this account
                // through that callback.
                FormControls.PrimaryButton(
                    "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u0430\u043c\u0438",
                    onClick as dm.a_2, u1_2.f(modifierCompanion, 1.0f), false, impl, 390, 8
                )
                return Unit
            }

            27 -> {
                val content = first as l1.d_2
                val scope = second as l1.c_2
                val composer = arg1 as Composer
                // Calls the captured content's a with the captured scope, the composer and a fixed
                // flag.
                content.a(scope, composer, t2.q_2.J(1))
                return Unit
            }

            28 -> {
                val callInfo = first as app.talk.CallInfo
                val activity = second as TalkCallActivity
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // Title and navigation icon are CallBarLambda variants 15 and 16, each passed
                    // to b3.k.c with its own number. The title captures the call info and the icon
                    // captures the activity.
                    val title = b3.k.c(-1608938415, app.talk.ui.CallBarLambda(15, callInfo), impl)
                    val navigationIcon = b3.k.c(-1880993009, app.talk.ui.CallBarLambda(16, activity), impl)
                    p2.u_2.b(
                        title, null, navigationIcon, null, 0.0f, null,
                        ma_2.b(AppColors.topBarContainer, 0L, AppColors.topBarContent, 0L, impl, 54), impl, 390, 186
                    )
                } else {
                    impl.W()
                }
                return Unit
            }

            else -> {
                // Any kind outside 0 to 28, including negative ones, lands here, so first must be
                // a String and second a Modifier for those instances.
                val label = first as String
                val modifier = second as Modifier
                val composer = arg1 as Composer
                app.talk.TalkUi.CallLabel(label, modifier, composer, t2.q_2.J(1))
                return Unit
            }
        }
    }
}
