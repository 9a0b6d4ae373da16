/*
 * Packs the arguments of one of four composable screens into a single Function2 object whose
 * invoke draws that screen: a calendar day view, a comments section, a chat-room header or a
 * picker screen. Each constructor fills the same seven untyped fields plus a stage number. invoke
 * switches on stage and casts the fields back to the types that branch needs, so the meaning of
 * room, options, value and the rest changes with the stage. Only the stage 2 branch reads the
 * changed mask and lays out its UI inline, emitting a row of buttons and text through the
 * composer; the other branches forward to an existing screen function.
 */
package app.calendar

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import app.compose.screen.IconKt
import app.files.BrowserScreens
import app.mail.MutableStateAction
import app.picker.PickerScreens
import app.talk.TalkRoom
import app.talk.roomTypeLabel
import app.talk.themeImageUrl
import app.talk.userAvatar
import app.ui.compose2.ThemeColors
import java.time.LocalDate
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.screen.ScreenHost as InterpolatorAdapter
import app.calendar.CalendarViewEntries as CalendarViews
import androidx.compose.runtime.Composable

/**
 * Instances are invoked with a Composer and an Int changed mask, both typed Any? by the Function2
 * signature, and every branch returns Unit.
 */
class ComposableSlot : Function2<Any?, Any?, Any?> {
    /**
     * Selects the invoke branch: 0 is the day view, 1 the comments section, 2 the room header, and
     * any other value the picker. The first two constructors fix it at 3 and 2; the last takes it
     * as a parameter.
     */
    @JvmField val stage: Int
    @JvmField val room: Any?
    @JvmField val options: pl.c_2?
    @JvmField val onAction: Any?
    @JvmField val value: Any?
    @JvmField val state: Any?
    @JvmField val callback: Any?
    @JvmField val extra: Any?

    constructor(
        adapter: InterpolatorAdapter,
        onResult: dm.c_2,
        firstLauncher: d.j_2,
        secondLauncher: d.j_2,
        thirdLauncher: d.j_2,
        onDismiss: dm.a_2,
        uri: Uri?,
        flags: Int
    ) {
        // Stage 3 falls to the else branch of invoke, which reads each field back from the same
        // slot it is assigned here; flags is not stored.
        stage = 3
        room = adapter
        options = onResult
        onAction = firstLauncher
        value = secondLauncher
        state = thirdLauncher
        callback = onDismiss
        extra = uri
    }

    constructor(
        onBack: dm.a_2,
        session: AuthSession,
        talkRoom: TalkRoom,
        onMenuClick: dm.a_2,
        onCallClick: dm.a_2,
        participantCount: Int?,
        calendarState: t2.u0_2<Any?>
    ) {
        // The slots are shifted here: the back handler goes to onAction, the session to room,
        // participantCount to callback and calendarState to extra, matching the casts in the stage
        // 2 branch.
        stage = 2
        onAction = onBack
        room = session
        value = talkRoom
        state = onMenuClick
        options = onCallClick
        callback = participantCount
        extra = calendarState
    }

    constructor(
        first: Any?,
        second: Any?,
        items: List<*>?,
        third: Any?,
        onFirst: dm.c_2,
        onSecond: pl.c_2,
        last: Any?,
        flags: Int,
        stage: Int
    ) {
        // Used for stages 0 and 1. Those branches cast value to ArrayList or List, options to
        // dm.c_2 and callback to dm.c_2 or dm.a_2, so the objects passed here must have those
        // runtime types or invoke throws ClassCastException; flags is ignored.
        this.stage = stage
        room = first
        onAction = second
        value = items
        state = third
        options = onFirst
        callback = onSecond
        extra = last
    }

    /**
     * composerArg is cast to Composer on every branch, while changedArg is read only by stage 2.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        when (stage) {
            0 -> {
                // Every field is cast to a non-null type, so a null stored by the constructor
                // makes this branch throw.
                val session = room as AuthSession
                val date = onAction as LocalDate
                // Needs an ArrayList here, not just any List, even though the generic constructor
                // accepts List<*>.
                val events = value as ArrayList<*>
                val viewMode = state as ViewMode
                val onDateSelected = options as dm.c_2
                val onEventClick = callback as dm.c_2
                val modifier = extra as Modifier
                val composer = composerArg as Composer
                // The incoming changedArg is not forwarded; a fixed 1 passed through t2.q_2.J is
                // given instead, as the comments branch also does.
                CalendarViews.DayView(
                    session, date, events, viewMode, onDateSelected, onEventClick, modifier, composer,
                    t2.q_2.J(1)
                )
                return unit
            }
            // Forwards its arguments unchanged to BrowserScreens.showCommentsSection; a null in
            // any of the four String slots fails the non-null cast.
            1 -> {
                val title = room as String
                val subtitle = onAction as String
                val items = value as List<*>
                val label = state as String
                val onSelect = options as dm.c_2
                val onClick = callback as dm.a_2
                val footer = extra as String
                val composer = composerArg as Composer
                BrowserScreens.showCommentsSection(
                    title, subtitle, items, label, onSelect, onClick, footer, composer, t2.q_2.J(1)
                )
                return unit
            }
            2 -> {
                val onBack = onAction as dm.a_2
                val session = room as AuthSession
                val talkRoom = value as TalkRoom
                val onMenuClick = state as dm.a_2
                val onCallClick = options as dm.a_2
                // Null is allowed and selects the room-type subtitle below instead of a
                // participant count.
                val participantCount = callback as Int?
                val calendarState = extra as t2.u0_2<Any?>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Worked values: changed 2 gives shouldRun false and forceFlag 0, changed 3 gives
                // true and 1, and changed 0 gives true and 0. When impl.T returns false, no header
                // is emitted and only the else branch calls impl.W.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as t2.p_2
                if (impl.T(forceFlag, shouldRun)) {
                    val base = h3.o_2.s
                    // Header row: back button, room avatar, title block, calendar, menu and call buttons
                    val rowModifier = k1.o_2.g(
                        q1.u1_2.j(q1.u1_2.f(base, 1.0f), 45f, 0.0f, 2), 1f, ThemeColors.border,
                        x1.e_2.a(100)
                    )
                    val smallGap = 4f
                    val paddedRow = q1.d_2.u(rowModifier, 8f, smallGap)
                    val rowAlignment = h3.c_2.k0
                    // The policy, locals, key and materialized modifier of the outer row are
                    // applied to the node below in a fixed order: policy, locals, key, update,
                    // then modifier.
                    val rowPolicy = q1.p1_2.a(q1.h_2.a, rowAlignment, impl, 48)
                    val rowKey = impl.T.hashCode()
                    val rowLocals = impl.l()
                    val rowMaterialized = h3.a_2.c(impl, paddedRow)
                    val factory = h4.g_2.b
                    // Each child below repeats this open sequence and is later closed by its own
                    // impl.p(true). Children therefore appear in emission order: back, avatar,
                    // title column, calendar, menu, call. Moving a block moves its button.
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    val setPolicy = h4.g_2.f
                    t2.q_2.G(impl, rowPolicy, setPolicy)
                    val setLocals = h4.g_2.e
                    t2.q_2.G(impl, rowLocals, setLocals)
                    val boxedRowKey: Int = rowKey
                    val setKey = h4.g_2.g
                    t2.q_2.y(impl, boxedRowKey, setKey)
                    val updateKey = h4.g_2.h
                    t2.q_2.C(impl, updateKey)
                    val setModifier = h4.g_2.d
                    t2.q_2.G(impl, rowMaterialized, setModifier)

                    // The back, avatar, calendar and menu circles share this 36 size, while the
                    // call circle uses 38. Icon sizes differ per button: 20 for back and calendar,
                    // 16 for menu and 18 for call.
                    val buttonSize = 36f
                    val backSized = q1.u1_2.p(base, buttonSize)
                    val circle = x1.e_2.a
                    val backModifier = k1.o_2.l(l3.g_2.b(backSized, circle), false, null, null, onBack, 15)
                    val center = h3.c_2.e0
                    val backPolicy = q1.l.d(center, false)
                    val backKey = impl.T.hashCode()
                    val backLocals = impl.l()
                    val backMaterialized = h3.a_2.c(impl, backModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, backPolicy, setPolicy)
                    t2.q_2.G(impl, backLocals, setLocals)
                    // The key and the update hook are applied here through one i2.e_2.q call,
                    // using the same setKey and updateKey that the outer row applied in two
                    // separate steps.
                    i2.e_2.q(backKey, impl, setKey, impl, updateKey)
                    t2.q_2.G(impl, backMaterialized, setModifier)
                    // Icon images are resolved per session through themeImageUrl from an asset
                    // file name.
                    val backIcon = themeImageUrl(session, "arror-back.svg")
                    val iconSize = 20f
                    IconKt.Icon(backIcon, "Назад", q1.u1_2.p(base, iconSize), null, impl, 432, 4088)
                    impl.p(true)

                    // The avatar URL joins the session server URL, the fixed spreed room API path
                    // and the room token, ending in /avatar. hasCall is passed to userAvatar as
                    // its last argument.
                    val displayName = talkRoom.displayName
                    val token = talkRoom.token
                    (@Composable { userAvatar(
                        session, displayName,
                        m7.d_2.h(mm.l.F0(session.serverUrl, '/'), "/ocs/v2.php/apps/spreed/api/v1/room/", token, "/avatar"),
                        q1.d_2.v(q1.u1_2.p(base, buttonSize), smallGap, 0.0f, 2), talkRoom.hasCall
                    ) } as Function2<Composer, Int, Unit>).invoke(impl, 1)

                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true lets the title column take the width left over
                    // after the fixed-size buttons.
                    val weighted = q1.a1_2(1.0f, true)
                    val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, impl, 0)
                    val columnKey = impl.T.hashCode()
                    val columnLocals = impl.l()
                    val columnMaterialized = h3.a_2.c(impl, weighted)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, columnPolicy, setPolicy)
                    t2.q_2.G(impl, columnLocals, setLocals)
                    i2.e_2.q(columnKey, impl, setKey, impl, updateKey)
                    t2.q_2.G(impl, columnMaterialized, setModifier)
                    val titleText = talkRoom.displayName
                    val typography = qa_2.a
                    e9_2.d(
                        titleText, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        (impl.j(typography) as pa_2).i, impl, 0, 24960, 110590
                    )
                    // Example: a participantCount of 5 gives "5 участников". With a null count,
                    // room types 1 and 2 get fixed labels, and any other type is passed to
                    // roomTypeLabel.
                    val subtitle: String
                    if (participantCount != null) {
                        subtitle = "$participantCount участников"
                    } else {
                        val type = talkRoom.type
                        subtitle = when (type) {
                            1 -> "Личный чат"
                            2 -> "Групповой чат"
                            else -> roomTypeLabel(type)
                        }
                    }
                    // The subtitle reads the same typography local as the title but uses its o
                    // style and is tinted with ThemeColors.secondaryText.
                    val subtitleStyle = (impl.j(typography) as pa_2).o
                    e9_2.d(
                        subtitle, null, ThemeColors.secondaryText, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        subtitleStyle, impl, 0, 24960, 110586
                    )
                    impl.p(true)

                    val calendarClip = l3.g_2.b(q1.u1_2.p(base, buttonSize), circle)
                    // Remembered click handler for the calendar button
                    var onCalendarClick: Any? = impl.Q()
                    // A new MutableStateAction over calendarState is built only when the value
                    // read back equals t2.l.a, and it is then passed to impl.n0; any other value
                    // read back is cast to dm.a_2 and used as is.
                    if (onCalendarClick === t2.l.a) {
                        onCalendarClick = MutableStateAction(calendarState, 11)
                        impl.n0(onCalendarClick)
                    }
                    val calendarModifier =
                        k1.o_2.l(calendarClip, false, null, null, onCalendarClick as dm.a_2, 15)
                    val calendarPolicy = q1.l.d(center, false)
                    val calendarKey = impl.T.hashCode()
                    val calendarLocals = impl.l()
                    val calendarMaterialized = h3.a_2.c(impl, calendarModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, calendarPolicy, setPolicy)
                    t2.q_2.G(impl, calendarLocals, setLocals)
                    i2.e_2.q(calendarKey, impl, setKey, impl, updateKey)
                    t2.q_2.G(impl, calendarMaterialized, setModifier)
                    IconKt.Icon(
                        themeImageUrl(session, "calendar-icon-gray.svg"),
                        "Календарь", q1.u1_2.p(base, iconSize), null, impl,
                        432, 4088
                    )
                    impl.p(true)

                    val menuModifier =
                        k1.o_2.l(l3.g_2.b(q1.u1_2.p(base, buttonSize), circle), false, null, null, onMenuClick, 15)
                    val menuPolicy = q1.l.d(center, false)
                    val menuKey = impl.T.hashCode()
                    val menuLocals = impl.l()
                    val menuMaterialized = h3.a_2.c(impl, menuModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, menuPolicy, setPolicy)
                    t2.q_2.G(impl, menuLocals, setLocals)
                    i2.e_2.q(menuKey, impl, setKey, impl, updateKey)
                    t2.q_2.G(impl, menuMaterialized, setModifier)
                    IconKt.Icon(
                        themeImageUrl(session, "dots-with-lines-icon-black.svg"), "Меню",
                        q1.u1_2.p(base, 16f), null, impl, 432, 4088
                    )
                    impl.p(true)

                    val callClip =
                        l3.g_2.b(q1.u1_2.p(q1.d_2.x(base, smallGap, 0.0f, 0.0f, 0.0f, 14), 38f), circle)
                    // Gradient background of the call button
                    val gradientColors = arrayOfNulls<o3.r_2>(2)
                    // gradientColors holds two fixed colors wrapped in o3.r_2. They are turned
                    // into a list for o3.b0_2, which is set as the background on callClip before
                    // the click handler is added.
                    val startColor = o3.x_2.d(3429938731L)
                    gradientColors[0] = o3.r_2(startColor)
                    val endColor = o3.x_2.d(4285576747L)
                    gradientColors[1] = o3.r_2(endColor)
                    val colorList = k0.k.H(gradientColors)
                    val callModifier = k1.o_2.l(
                        k1.o_2.e(callClip, o3.b0_2(0L, 9187343241974906880L, colorList), null, 6),
                        false, null, null, onCallClick, 15
                    )
                    val callPolicy = q1.l.d(center, false)
                    val callKey = impl.T.hashCode()
                    val callLocals = impl.l()
                    val callMaterialized = h3.a_2.c(impl, callModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, callPolicy, setPolicy)
                    t2.q_2.G(impl, callLocals, setLocals)
                    i2.e_2.q(callKey, impl, setKey, impl, updateKey)
                    t2.q_2.G(impl, callMaterialized, setModifier)
                    // The content description switches between joining and starting a call on
                    // talkRoom.hasCall, the same flag the avatar receives.
                    IconKt.Icon(
                        themeImageUrl(session, "call-icon-white.svg"),
                        if (talkRoom.hasCall) "Присоединиться к звонку" else "Начать звонок",
                        q1.u1_2.p(base, 18f), null, impl, 384, 4088
                    )
                    impl.p(true)
                    // This second call closes the outer header row; each of the six nodes opened
                    // above has exactly one matching impl.p(true).
                    impl.p(true)
                } else {
                    impl.W()
                }
                return unit
            }
            else -> {
                // Reached for stage 3 and for any stage value not matched above, including values
                // passed to the last constructor.
                val adapter = room as InterpolatorAdapter
                val onResult = options as dm.c_2
                val firstLauncher = onAction as d.j_2
                val secondLauncher = value as d.j_2
                val thirdLauncher = state as d.j_2
                val onDismiss = callback as dm.a_2
                val uri = extra as Uri?
                val composer = composerArg as Composer
                // Passes 37377 through t2.q_2.J rather than changedArg; the constructor's flags
                // argument plays no part here.
                PickerScreens.Content(
                    adapter, onResult, firstLauncher, secondLauncher, thirdLauncher, onDismiss, uri, composer,
                    t2.q_2.J(37377)
                )
                return unit
            }
        }
    }
}
