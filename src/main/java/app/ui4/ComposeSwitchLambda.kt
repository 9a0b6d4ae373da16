/*
 * Packs up to six captured values and an integer kind into one Function2, so a single class can
 * serve as the composable body for eleven different screens or panels. A constructor stores the
 * values in the positional slots first through sixth. invoke later reads them back by kind and
 * casts each slot to the type that body expects, then casts its two arguments to a Composer and an
 * Int. Kinds 0 to 10 each have their own branch, and any other value falls into the last one.
 * Callers must pair a kind with slots of matching types, because each read is an `as` cast that
 * throws on a mismatch; every branch returns Unit.
 */
package app.ui4

import android.content.Context
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.auth.AuthSession
import app.calendar.CalendarUiState
import app.calendar.CalendarViewModel
import app.chat.ChatItem
import app.compose.content.TextComposables
import app.settings.ChatSettings
import app.files.OpenedFile
import app.functions.Action
import app.functions.ValueCallback2
import app.mail.ComposeScreens
import app.mail.ComposeViewModel
import app.mail.MailComposeLaunch
import app.mail.ScheduleOption
import app.mail.ScheduleOptions
import app.mail.SendPreset
import status.StatusState
import app.sync2.CallEventHandler
import app.talk.MessageGroupItem
import app.talk.RoomHeader
import app.talk.MessageGroup
import app.talk.TalkRoom
import app.ui.ButtonStyle
import app.ui.compose2.ContentLambda
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents
import app.ui.state.ContactCallback
import app.ui.state.ContactValueHandler
import app.ui.state.ResetStateAction
import app.ui7.EventAction
import java.time.LocalDateTime
import java.time.ZonedDateTime
import app.compose.content.a3_2
import app.compose.content.ca_2
import app.compose.content.da_2
import app.compose.content.e9_2
import app.compose.content.w0_2
import app.compose.content.z6_2
import q1.p1_2
import q1.u1_2
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.status.Status
import ru.pelrotra.talk.shareditems.activities.SharedItemsActivity
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import t2.n2
import t2.u0_2

// Composable lambda shared by several screens; [kind] selects which body runs.
class ComposeSwitchLambda : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 to 10 map to their own bodies, and every other value,
     * negative ones included, runs the final else branch.
     */
    val kind: Int
    /**
     * first through sixth are untyped slots whose meaning depends on kind; the branch for each
     * kind defines which type each slot must hold.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val fourth: Any?
    val sixth: Any?

    constructor(
        session: AuthSession,
        group: MessageGroup,
        modifier: Modifier,
        timestamp: Long?,
        onChange: ValueCallback2,
        content: kotlin.jvm.functions.Function2<*, *, *>,
        flags: Int
    ) {
        // Slot order is not the parameter order here: timestamp goes into fifth and onChange into
        // fourth, which is exactly where branch 6 reads them back.
        this.kind = 6
        this.first = session
        this.second = group
        this.third = modifier
        this.fifth = timestamp
        this.fourth = onChange
        this.sixth = content
    }

    /**
     * Stores the arguments in slot order unchanged, with kind taken from the caller, so the caller
     * alone must match slot types to the chosen branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fills the slots the same way as the seven-argument constructor; only the trailing kind
     * decides the branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fixes kind 4 and spreads the arguments across slots out of parameter order (dateTime in
     * third, onSelect in fourth, onPickDate in fifth, context in sixth), matching the reads in
     * branch 4.
     */
    constructor(
        options: List<*>,
        selectedPreset: SendPreset,
        onSelect: ValueCallback2,
        dateTime: LocalDateTime,
        context: Context,
        onPickDate: ValueCallback2
    ) {
        this.kind = 4
        this.first = options
        this.second = selectedPreset
        this.fourth = onSelect
        this.third = dateTime
        this.sixth = context
        this.fifth = onPickDate
    }

    /**
     * Fixes kind 2; onConfirm is stored in fourth and the picker state in third, which is where
     * branch 2 reads them.
     */
    constructor(
        pickerConfig: da_2,
        time: ZonedDateTime,
        onConfirm: ValueCallback2,
        pickerState: a3_2,
        firstState: u0_2<*>,
        secondState: u0_2<*>
    ) {
        this.kind = 2
        this.first = pickerConfig
        this.second = time
        this.fourth = onConfirm
        this.third = pickerState
        this.fifth = firstState
        this.sixth = secondState
    }

    /**
     * Snapshots all slots into locals first, then dispatches on kind; each branch casts
     * composerValue to Composer and changed to Int, so a call with other argument types throws
     * before anything is drawn.
     */
    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        val selectedKind = kind
        // Sentinel compared by identity with the value returned by Q(); when they match, the
        // branch builds a new callback instead of reusing the returned one.
        val empty = t2.l.a
        val result = Unit
        val sixth = this.sixth
        val fifth = this.fifth
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        when (selectedKind) {
            // Forwards the six slots unchanged to ConversationRow.Content with a fixed Int;
            // changed is cast only so that a non-Int argument fails here.
            0 -> {
                val chatItem = first as ChatItem
                val settings = second as ChatSettings
                val model = third as ConversationModel
                val firstCallback = fourth as ValueCallback2
                val secondCallback = fifth as ValueCallback2
                val thirdCallback = sixth as ValueCallback2
                val composer = composerValue as Composer
                changed as Int
                ConversationRow.Content(chatItem, settings, model, firstCallback, secondCallback, thirdCallback, composer, t2.q_2.J(1))
                return result
            }
            // Passes the status sheet inputs in slot order to EventAction.StatusContent; the cast
            // of changed serves only as a type check.
            1 -> {
                val statusState = first as StatusState
                val status = second as Status
                val onDismiss = third as Action
                val sheetState = fourth as w0_2
                val content = fifth as b3.j_2
                val context = sixth as Context
                val composer = composerValue as Composer
                changed as Int
                EventAction.StatusContent(statusState, status, onDismiss, sheetState, content, context, composer, t2.q_2.J(1))
                return result
            }
            2 -> {
                val pickerConfig = first as ca_2
                val time = second as ZonedDateTime
                val onConfirm = fourth as ValueCallback2
                val state = third as DatePickerState
                val firstState = fifth as u0_2<*>
                val secondState = sixth as u0_2<*>
                val composer = composerValue as Composer
                val intValue = changed as Int
                // Low two bits of changed decide shouldRun: changed = 2 gives false, changed = 3
                // gives true, and changed = 6 gives 6 and 3 = 2, so false again. shouldRun and the
                // lowest bit go to T, and W runs when T returns false.
                val shouldRun = (intValue and 3) != 2
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(intValue and 1, shouldRun)) {
                    // All four checks are evaluated with a non-short-circuit or, so each h or f
                    // call runs even after an earlier one returns true.
                    val invalid = (composerImpl.h(pickerConfig) or composerImpl.h(time) or composerImpl.f(onConfirm) or composerImpl.f(state))
                    var remembered = composerImpl.Q()
                    // A new confirm callback built from all six slots replaces the value from Q()
                    // only when an input changed or Q() gave the sentinel; otherwise that value is
                    // reused as the click action.
                    if (invalid || remembered === empty) {
                        val onClick = e3.a_2(pickerConfig, time, onConfirm, state, firstState, secondState, 1)
                        composerImpl.n0(onClick)
                        remembered = onClick
                    }
                    // Draws the confirm control with the cached callback and the shared
                    // EventAction.confirmButtonLabel text.
                    z6_2.l(remembered as Action, null, false, null, null, null, EventAction.confirmButtonLabel, composerImpl, 805306368, 510)
                } else {
                    composerImpl.W()
                }
                return result
            }
            3 -> {
                val modifier = first as Modifier
                val uiState = second as u0_2<*>
                val viewModel = third as CalendarViewModel
                val map = fourth as Map<*, *>
                val list = fifth as List<*>
                val session = sixth as AuthSession
                val composer = composerValue as Composer
                // Skip path: only when the low two bits of changed equal 2 and F() returns true is
                // W called and the branch left without drawing; any other changed value draws the
                // container.
                if (((changed as Int) and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return result
                    }
                }
                // Shows the loading flag only when the calendar is loading and has no items:
                // loading with zero items passes true, while loading with three items already
                // listed passes false. The inner content reuses uiState as a MutableState, so that
                // slot must hold one.
                UiComponents.RefreshContainer(modifier, (uiState.value as CalendarUiState).loading && (uiState.value as CalendarUiState).items.isEmpty(), (uiState.value as CalendarUiState).refreshState, null, null, null, b3.k.c(1709780107, ContentLambda(viewModel, uiState as MutableState<CalendarUiState>, map, list, session), composer), composer, 12582912, 113)
                return result
            }
            4 -> {
                val options = first as List<*>
                val selectedPreset = second as SendPreset
                val onSelect = fourth as ValueCallback2
                val time = third as LocalDateTime
                val context = sixth as Context
                val onPickDate = fifth as ValueCallback2
                val composer = composerValue as Composer
                val intValue = changed as Int
                // Same alignment is used for the outer column and for each option column.
                val startAlignment = h3.c_2.m0
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as t2.p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return result
                    }
                }
                // The value 12 is reused for the outer padding, the corner shape, the border
                // shape, the inner padding and the date box padding, so changing it moves all of
                // them together.
                val horizontalPadding = 12f
                val bottomPadding = 72f
                val companion = h3.o_2.s
                val sheetModifier = l3.g_2.b(u1_2.t(q1.d_2.x(companion, horizontalPadding, 0.0f, 0.0f, bottomPadding, 6), 320f), x1.e_2.a(horizontalPadding))
                val surfaceColor = o3.r_2.c
                val rectangleShape = o3.x_2.b
                val backgroundModifier = k1.o_2.f(sheetModifier, surfaceColor, rectangleShape)
                val borderWidth = 1f
                val scrollModifier = k1.o_2.s(q1.d_2.t(k1.o_2.g(backgroundModifier, borderWidth, ThemeColors.outline, x1.e_2.a(horizontalPadding)),
                    horizontalPadding), k1.o_2.r(composer), true)
                val columnPolicy = q1.r_2.a(q1.h_2.c, startAlignment, composer, 0)
                val hash = t2.q_2.w(composer)
                val composerImpl = composer as t2.p_2
                val locals = composerImpl.l()
                val columnModifier = h3.a_2.c(composer, scrollModifier)
                val nodeFactory = h4.g_2.b
                // Each g0 here is matched by a later p(true) and each c0 by a later p(false): the
                // outer g0 closes at 381 and the c0 at 268 closes at 380. Moving or dropping one
                // leaves the pairs unbalanced.
                composerImpl.g0()
                // Both sides of this test occur in every node block below: k with the node factory
                // when S is true, q0 otherwise, followed by the same G calls for policy, locals,
                // hash and modifier.
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                t2.q_2.G(composer, locals, h4.g_2.e)
                val setHash = h4.g_2.g
                // The hash is written again only when S is true or the value from Q() differs from
                // it, so an unchanged hash on a later run is not rewritten.
                if (composerImpl.S || composerImpl.Q() != hash) {
                    m7.d_2.q(hash, composerImpl, hash, setHash)
                }
                t2.q_2.G(composer, columnModifier, h4.g_2.d)
                // Fixed title string at the top of the sheet, followed by an 8-unit spacer before
                // the option list.
                e9_2.b("Отправить позже", null, 0L, 0L, w4.s_2.h0, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 196614, 0, 131038)
                val spacing = 8f
                q1.d_2.e(composer, u1_2.h(companion, spacing))
                composerImpl.c0(-1849524489)
                // One row per entry, in list order; an empty list draws only the title, and an
                // entry that is not a ScheduleOption throws at the cast.
                val iterator = options.iterator()
                while (iterator.hasNext()) {
                    val option = iterator.next() as ScheduleOption
                    val selected: Int
                    // Marks an option as selected when its preset equals selectedPreset; several
                    // options with the same preset would all show as selected.
                    if (option.preset == selectedPreset) {
                        selected = 1
                    } else {
                        selected = 0
                    }
                    val optionBackground = k1.o_2.f(l3.g_2.b(u1_2.f(companion, 1.0f), x1.e_2.a(spacing)),
                        if (selected != 0) ThemeColors.selectedBackground else o3.r_2.f, rectangleShape)
                    // Click callbacks are cached per option and rebuilt only when onSelect or that
                    // option changed; each click passes the option to onSelect through k1.l0_2.
                    val optionChanged = composerImpl.f(onSelect) or composerImpl.f(option)
                    var onOptionClick = composerImpl.Q()
                    if (optionChanged || onOptionClick === empty) {
                        onOptionClick = k1.l0_2(9, onSelect, option)
                        composerImpl.n0(onOptionClick)
                    }
                    val optionModifier = q1.d_2.u(k1.o_2.k(optionBackground, onOptionClick as Action, false, 7),
                        spacing, spacing)
                    val optionColumnPolicy = q1.r_2.a(q1.h_2.c, startAlignment, composer, 0)
                    val optionHash = t2.q_2.w(composer)
                    val optionLocals = composerImpl.l()
                    val optionColumnModifier = h3.a_2.c(composer, optionModifier)
                    val itemNodeFactory = h4.g_2.b
                    // Two nested blocks per option: a column opened here and a row opened at 314.
                    // The row closes at 339 and the column at 378, after the optional date box.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(itemNodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composer, optionColumnPolicy, setMeasurePolicy)
                    val setLocals = h4.g_2.e
                    t2.q_2.G(composer, optionLocals, setLocals)
                    val setCompositeHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != optionHash) {
                        m7.d_2.q(optionHash, composerImpl, optionHash, setCompositeHash)
                    }
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composer, optionColumnModifier, setModifier)
                    val centerVertically = h3.c_2.k0
                    val rowPolicy = p1_2.a(q1.h_2.a, centerVertically, composer, 48)
                    val rowHash = t2.q_2.w(composer)
                    val rowLocals = composerImpl.l()
                    val rowModifier = h3.a_2.c(composer, companion)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(itemNodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, rowLocals, setLocals)
                    if (composerImpl.S || composerImpl.Q() != rowHash) {
                        m7.d_2.q(rowHash, composerImpl, rowHash, setCompositeHash)
                    }
                    t2.q_2.G(composer, rowModifier, setModifier)
                    val indicatorSize = u1_2.p(companion, 18f)
                    val indicatorRadius = 100f
                    val indicatorClip = l3.g_2.b(indicatorSize, x1.e_2.a(indicatorRadius))
                    val indicatorBorder = 2f
                    // Indicator: a selected option gets an accent border and an accent fill at
                    // 0.15 alpha, and an unselected one gets an outline border with the o3.r_2.f
                    // fill.
                    q1.l.a(k1.o_2.f(k1.o_2.g(indicatorClip, indicatorBorder,
                        if (selected != 0) ThemeColors.accent else ThemeColors.outline, x1.e_2.a(indicatorRadius)),
                        if (selected != 0) o3.r_2.b(0.15f,
                            ThemeColors.accent) else o3.r_2.f, rectangleShape), composer, 0)
                    val itemSpacing = 10f
                    q1.d_2.e(composer, u1_2.t(companion, itemSpacing))
                    e9_2.b(option.title, null, 0L, k0.k.x(14), null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131062)
                    composerImpl.p(true)
                    // The date box appears only under the CUSTOM option and only while it is
                    // selected; any other option takes the else path, which opens and closes its
                    // own c0 with nothing drawn.
                    if (option.preset == SendPreset.CUSTOM && selected != 0) {
                        composerImpl.c0(-311064772)
                        q1.d_2.e(composer, u1_2.h(companion, spacing))
                        // Formats the stored LocalDateTime with the shared
                        // ScheduleOptions.dateTimeFormat, so the box shows the same value that was
                        // passed in.
                        val formatted = ScheduleOptions.dateTimeFormat.format(time)
                        val dateBorder = k1.o_2.g(l3.g_2.b(u1_2.f(companion, 1.0f), x1.e_2.a(spacing)),
                            borderWidth, ThemeColors.outline, x1.e_2.a(spacing))
                        // Clicking the box calls b3.b_2 with time, context and onPickDate; it is
                        // rebuilt only when one of the three changed or Q() gave the sentinel.
                        val dateChanged = (composerImpl.h(time) or composerImpl.h(context) or composerImpl.f(onPickDate))
                        var onDateClick = composerImpl.Q()
                        if (dateChanged || onDateClick === empty) {
                            onDateClick = b3.b_2(time, context, onPickDate, 22)
                            composerImpl.n0(onDateClick)
                        }
                        val dateModifier = q1.d_2.u(k1.o_2.k(dateBorder, onDateClick as Action, false, 7),
                            horizontalPadding, itemSpacing)
                        val boxPolicy = q1.l.d(h3.c_2.s, false)
                        val dateHash = t2.q_2.w(composer)
                        val dateLocals = composerImpl.l()
                        val dateBoxModifier = h3.a_2.c(composer, dateModifier)
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(itemNodeFactory)
                        } else {
                            composerImpl.q0()
                        }
                        t2.q_2.G(composer, boxPolicy, setMeasurePolicy)
                        t2.q_2.G(composer, dateLocals, setLocals)
                        if (composerImpl.S || composerImpl.Q() != dateHash) {
                            m7.d_2.q(dateHash, composerImpl, dateHash, setCompositeHash)
                        }
                        t2.q_2.G(composer, dateBoxModifier, setModifier)
                        e9_2.b(formatted, null, 0L, k0.k.x(14),
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                        // p(true) closes the date box opened at 358 and p(false) closes the c0
                        // opened at 341.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-309087034)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
                // Closes the c0 opened before the loop, then the outer column opened at 251, in
                // reverse order of opening.
                composerImpl.p(false)
                composerImpl.p(true)
                return result
            }
            5 -> {
                val session = first as AuthSession
                val launch = second as MailComposeLaunch
                val viewModel = third as ComposeViewModel
                val firstAction = fourth as Action
                val secondAction = fifth as Action
                val modifier = sixth as Modifier
                val composer = composerValue as Composer
                changed as Int
                // Passes the mail compose inputs in slot order with a fixed Int; the cast of
                // changed only checks its type.
                ComposeScreens.MailComposeScreen(session, launch, viewModel, firstAction, secondAction, modifier, composer, t2.q_2.J(196609))
                return result
            }
            // Reads timestamp from fifth and onChange from fourth, mirroring the dedicated kind 6
            // constructor; timestamp may be null.
            6 -> {
                val session = first as AuthSession
                val group = second as MessageGroup
                val modifier = third as Modifier
                val timestamp = fifth as Long?
                val onChange = fourth as ValueCallback2
                val function = sixth as kotlin.jvm.functions.Function2<*, *, *>
                val composer = composerValue as Composer
                changed as Int
                (@Composable { MessageGroupItem(session, group, modifier, timestamp, onChange, function as Function2<*, *, *>) } as (Composer, Int) -> Unit)(composer, t2.q_2.J(24577))
                return result
            }
            // Same wrap-and-invoke pattern as kind 6, here for RoomHeader with three actions.
            7 -> {
                val room = first as TalkRoom
                val session = second as AuthSession
                val modifier = third as Modifier
                val firstAction = fourth as Action
                val secondAction = fifth as Action
                val thirdAction = sixth as Action
                val composer = composerValue as Composer
                changed as Int
                (@Composable { RoomHeader(room, session, modifier, firstAction, secondAction, thirdAction) } as (Composer, Int) -> Unit)(composer, t2.q_2.J(1))
                return result
            }
            // Calls the activity's own ScheduledMessagesContent, so first must hold that activity
            // and second the x4.x_2 controller.
            8 -> {
                val activity = first as ScheduledMessagesActivity
                val controller = second as x4.x_2
                val text = third as String
                val onChange = fourth as ValueCallback2
                val firstAction = fifth as Action
                val secondAction = sixth as Action
                val composer = composerValue as Composer
                changed as Int
                activity.ScheduledMessagesContent(controller, text, onChange, firstAction, secondAction, composer, t2.q_2.J(3457))
                return result
            }
            9 -> {
                val activity = first as SharedItemsActivity
                val firstValue = second as String?
                val secondValue = third as String?
                val thirdValue = fourth as String?
                val fourthValue = fifth as String?
                val view = sixth as ComposeView
                val composer = composerValue as Composer
                val intValue = changed as Int
                val shouldRun = (intValue and 3) != 2
                val flag = intValue and 1
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(flag, shouldRun)) {
                    val viewModel = activity.contextChatViewModel
                    // first, second and fourth must be non-null: the `!!` throws a
                    // NullPointerException otherwise, while third may be null. load runs each time
                    // this branch passes T, before ContextChat is drawn.
                    viewModel.load(firstValue!!, secondValue!!, thirdValue, null, fourthValue!!, "")
                    // Uses the ComposeView's context for ContextChat and reads
                    // contextChatViewModel again after load rather than reusing the earlier
                    // reference.
                    val context = view.context
                    val currentViewModel = activity.contextChatViewModel
                    TextComposables.ContextChat(context, currentViewModel, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return result
            }
            10 -> {
                val activity = first as OfficeEditorActivity
                val file = second as OpenedFile
                val handler = third as CallEventHandler
                val set = fourth as LinkedHashSet<*>
                val list = fifth as List<*>
                val modifier = sixth as Modifier
                val composer = composerValue as Composer
                changed as Int
                activity.EditorContent(file, handler, set, list, modifier, composer, t2.q_2.J(24577))
                return result
            }
            else -> {
                // Fallback for every kind not listed above; all five state slots must be n2
                // values, or the casts throw.
                val controller = first as ContactCallback
                val modeState = second as n2<*>
                val textState = third as n2<*>
                val flagState = fourth as n2<*>
                val loadingState = fifth as n2<*>
                val itemsState = sixth as n2<*>
                val composer = composerValue as Composer
                val intValue = changed as Int
                val shouldRun = (intValue and 3) != 2
                val flag = intValue and 1
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(flag, shouldRun)) {
                    // modeState chooses the panel: true shows InputPanel with text, flag and
                    // loading values, and false shows ItemsPanel with loading and the item list.
                    // Each path opens its own c0 and closes it with p(false).
                    if (modeState.value as Boolean) {
                        composerImpl.c0(1666451127)
                        val value = textState.value as String
                        // Each callback is keyed only on controller, so changes to the text, flag
                        // or loading state do not rebuild it.
                        val valueChanged = composerImpl.h(controller)
                        var onValueChange = composerImpl.Q()
                        if (valueChanged || onValueChange === empty) {
                            // The trailing 0 and 1 given to ContactValueHandler and
                            // ResetStateAction distinguish the callbacks built for the same
                            // controller in this branch.
                            onValueChange = ContactValueHandler(controller, 0)
                            composerImpl.n0(onValueChange)
                        }
                        val valueCallback = onValueChange as ValueCallback2
                        val actionChanged = composerImpl.h(controller)
                        var onAction = composerImpl.Q()
                        if (actionChanged || onAction === empty) {
                            onAction = ResetStateAction(controller, 0)
                            composerImpl.n0(onAction)
                        }
                        val action = onAction as Action
                        val booleanValue = flagState.value as Boolean
                        val loading = loadingState.value as Boolean
                        val confirmChanged = composerImpl.h(controller)
                        var onConfirm = composerImpl.Q()
                        if (confirmChanged || onConfirm === empty) {
                            onConfirm = ContactValueHandler(controller, 1)
                            composerImpl.n0(onConfirm)
                        }
                        ButtonStyle.InputPanel(value, valueCallback, action, booleanValue, loading, onConfirm as ValueCallback2, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(1667210968)
                        // In this path loadingState is read as a Boolean and itemsState as a List,
                        // and only the reset action with 1 is built.
                        val booleanValue = loadingState.value as Boolean
                        val value = itemsState.value as List<*>
                        val actionChanged = composerImpl.h(controller)
                        var onAction = composerImpl.Q()
                        if (actionChanged || onAction === empty) {
                            onAction = ResetStateAction(controller, 1)
                            composerImpl.n0(onAction)
                        }
                        ButtonStyle.ItemsPanel(booleanValue, value, onAction as Action, composerImpl, 0)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.W()
                }
                return result
            }
        }
    }
}
