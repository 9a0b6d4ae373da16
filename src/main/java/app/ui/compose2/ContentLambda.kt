/*
 * Supplies the bodies of four screens through one Function3 that takes a scope value, a Composer
 * and an Int flag word. Each secondary constructor fixes variant to 0, 1, 2 or 3 and stores its
 * arguments in the six untyped fields. invoke then routes to the matching private method, which
 * casts those fields back to the types that constructor took. Variant 0 builds a text input over a
 * tile grid of three per row, 1 the calendar status lines plus the view for the current mode, 2 a
 * board list and 3 an editor with error and loading states. In every method each conditional
 * branch, even an empty one, starts with impl.c0 and its own constant key and ends with an impl.p
 * call, and that pairing must hold on every path when branches change.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import board.BoardLists
import app.board.BoardViewModel
import app.board.DeckBoardDetail
import app.calendar.CalendarUiState
import app.calendar.CalendarViewMode
import app.calendar.CalendarViewModel
import app.calendar.CalendarViewEntries as CalendarViews
import app.calendar.CalendarViewEntries as CalendarYear
import app.calendar.CalendarViewEntries as EventScreens
import editor.OpenedFile
import kotlin.jvm.functions.Function3
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import app.sync2.CallEventHandler
import java.time.LocalDate
import java.time.YearMonth

/**
 * Composable content of several screens in one [Function3]; [variant] picks the screen.
 */
class ContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val state: Any?,
    @JvmField val items: Any?,
    @JvmField val primary: Any?,
    @JvmField val extra: Any?,
    @JvmField val callback: Any?,
) : Function3<Any?, Composer?, Int, Unit> {

    /**
     * Variant 0 puts the lead text in primary, swipeY in state, the tile list in items,
     * calWeekdayHeaders in extra and the navigate callback in callback; invokeInput reads them
     * back from the same slots, and any other type there throws ClassCastException.
     */
    constructor(
        lead: String,
        swipeY: MutableState<String>,
        earlyGrid: List<*>,
        calWeekdayHeaders: List<*>,
        onEarlyNavigate: (Int) -> Unit,
    ) : this(
        variant = 0,
        state = swipeY,
        items = earlyGrid,
        primary = lead,
        extra = calWeekdayHeaders,
        callback = onEarlyNavigate,
    )

    /**
     * Variant 1 stores the AuthSession in callback and the tint list in items. invokeCalendar
     * casts callback back to AuthSession and hands it only to DayView.
     */
    constructor(
        viewModel: CalendarViewModel,
        state: MutableState<CalendarUiState>,
        extra: Map<*, *>,
        items: List<*>,
        callback: AuthSession,
    ) : this(
        variant = 1,
        state = state,
        items = items,
        primary = viewModel,
        extra = extra,
        callback = callback,
    )

    /**
     * Variant 2 stores the view model in items and isClosing in callback, so invokePullToRefresh
     * reads vm from items. board may be null, and that choice decides which list is built.
     */
    constructor(
        board: DeckBoardDetail?,
        vm: BoardViewModel,
        session: AuthSession,
        pullState: MutableState<*>,
        isClosing: MutableState<*>,
    ) : this(
        variant = 2,
        state = pullState,
        items = vm,
        primary = board,
        extra = session,
        callback = isClosing,
    )

    /**
     * Variant 3 keeps the opened file in state, busyFileIds in items and localBusy in callback;
     * invokeEditor passes all four unchanged to activity.EditorContent.
     */
    constructor(
        activity: OfficeEditorActivity,
        file: OpenedFile,
        runtime: CallEventHandler,
        localBusy: LinkedHashSet<*>,
        busyFileIds: List<*>,
    ) : this(
        variant = 3,
        state = file,
        items = busyFileIds,
        primary = activity,
        extra = runtime,
        callback = localBusy,
    )

    /**
     * Emits up to three status texts and then a column whose contents depend on
     * state.value.viewMode. Values are read from state.value at each point of use rather than
     * once, and p1 must be the scope value the column modifier is derived from.
     */
    private fun invokeCalendar(p1: Any?, composer: Composer?, p3: Int) {
        val vm = primary as CalendarViewModel
        val state = this.state as MutableState<CalendarUiState>
        val weekStat = extra as Map<*, *>
        val tints = items as List<*>
        val cb = callback as AuthSession
        val scope = p1 as q1.t_2
        val impl = composer as t2.p_2
        val empty = t2.l.a
        // When bits 6 of p3 are clear, 4 or 2 is added depending on impl.f(scope), and bits
        // already set in p3 stay as they are. For example, p3 = 16 with impl.f false gives dirty =
        // 18.
        val dirty = if ((p3 and 6) == 0) p3 or (if (impl.f(scope)) 4 else 2) else p3
        // Only the exact value 18 under mask 0x13 (bits 0x10 and 0x2 set, 0x1 clear) can cut the
        // method short, and then only when impl.F() is true. The 18 from the example qualifies,
        // while 19 or 20 always render.
        if ((dirty and 0x13) == 18) {
            if (impl.F()) {
                impl.W()
                return
            }
        }
        // Phone sync status line
        if (state.value.phoneSyncEnabled) {
            impl.c0(2042062004)
            // The text grows with ' · ' separators. With a non-null lastSyncLabel L and syncing
            // true it reads base · L · идёт…; with a null label and syncing false it is the base
            // text alone.
            val builder = StringBuilder("Синхронизация с телефоном")
            val label = state.value.lastSyncLabel
            if (label != null) {
                builder.append(" · ".plus(label))
            }
            if (state.value.syncing) {
                builder.append(" · идёт…")
            }
            val text = builder.toString()
            // The style is a field of whatever impl.j returns for p2.qa_2.a, cast to p2.pa_2; any
            // other object there throws ClassCastException.
            val style = (impl.j(p2.qa_2.a) as p2.pa_2).o
            p2.e9_2.b(text, null, AppColors.SecondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 0, 0, 65530)
            impl.p(false)
        } else {
            // This empty else branch still makes its own c0/p pair with a different key, so the
            // call sequence stays paired whichever way phoneSyncEnabled goes.
            impl.c0(2042413079)
            impl.p(false)
        }
        // Calendar permission hint
        if (state.value.needsCalendarPermission && state.value.phoneSyncEnabled) {
            impl.c0(2042500964)
            val style = (impl.j(p2.qa_2.a) as p2.pa_2).l_2
            p2.e9_2.b(
                "Нужен доступ к календарю телефона",
                q1.d_2.v(l3.g_2.b(Modifier, x1.e_2.a(8)), 0.0f, 4f, 1), AppColors.Warning, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, style, impl, 6, 0, 65528,
            )
            impl.p(false)
        } else {
            impl.c0(2042805911)
            impl.p(false)
        }
        val message = state.value.snackMessage
        // A null, empty or whitespace-only snackMessage takes the else branch, so no text and no
        // clearing block are produced.
        if (message != null && !message.isBlank()) {
            impl.c0(2042870081)
            val text = state.value.snackMessage!!
            val style = (impl.j(p2.qa_2.a) as p2.pa_2).l_2
            val fullWidth = q1.u1_2.f(Modifier, 1.0f)
            val corner = 8f
            p2.e9_2.b(
                text, q1.d_2.t(l3.g_2.b(fullWidth, x1.e_2.a(corner)), corner), AppColors.SecondaryText, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, style, impl, 0, 0, 65528,
            )
            // The message string itself is the key passed to t2.q_2.g with the clearing block. The
            // block calling vm.clearMessage() is rebuilt only when impl.h(vm) is true or the value
            // read back is identical to empty.
            val key = state.value.snackMessage
            val changed = impl.h(vm)
            var effect = impl.Q()
            if (changed || effect === empty) {
                val block: suspend (Any?) -> Unit = { vm.clearMessage() }
                effect = block
                impl.n0(effect)
            }
            t2.q_2.g(impl, key, effect as Function2<Any?, Any?, Any?>)
            impl.p(false)
        } else {
            impl.c0(2043321751)
            impl.p(false)
        }
        // Column holding the view for the current mode
        val columnModifier = q1.u1_2.f(q1.t_2.b(scope, Modifier), 1.0f)
        val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, impl, 0)
        val hash = t2.q_2.w(impl)
        val locals = impl.l()
        val materialized = h3.a_2.c(impl, columnModifier)
        val constructor = h4.g_2.b
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, columnPolicy, h4.g_2.f)
        t2.q_2.G(impl, locals, h4.g_2.e)
        val setHash = h4.g_2.g
        // The hash is stored again whenever impl.S is true or the value read back differs from
        // hash. The same test recurs for every nested container in invokeCalendar and invokeInput.
        if (impl.S || impl.Q() != hash) {
            m7.d_2.q(hash, impl, hash, setHash)
        }
        t2.q_2.G(impl, materialized, h4.g_2.d)
        val viewMode = state.value.viewMode
        val columnScope = q1.t_2.a
        // Branches go by the ordinal of viewMode, not by named entries, so reordering
        // CalendarViewMode changes which view each mode shows.
        when (viewMode.ordinal) {
            // Ordinal 2 shows MonthView with weekStat and a day-select callback, then the event
            // list for the selected day below it.
            2 -> {
                impl.c0(1414834164)
                val month = state.value.visibleMonth
                val selected = state.value.selectedDate
                val changedDay = impl.h(vm)
                var onSelectDay = impl.Q()
                // Each callback reference is recreated when impl.h(vm) reports vm as changed or
                // when the value read back is identical to empty; otherwise that value is reused.
                // The same pattern repeats for every callback below.
                if (changedDay || onSelectDay === empty) {
                    onSelectDay = vm::selectDay
                    impl.n0(onSelectDay)
                }
                CalendarViews.MonthView(month, selected, weekStat, onSelectDay as (LocalDate) -> Unit, impl, 0)
                val date = state.value.selectedDate
                val dayEvents = vm.eventsForDay(state.value.selectedDate)
                val selectedId = state.value.selectedEventId
                val changedOpen = impl.h(vm)
                var onOpen = impl.Q()
                if (changedOpen || onOpen === empty) {
                    onOpen = vm::openEventDetail
                    impl.n0(onOpen)
                }
                EventScreens.DayEventList(date, dayEvents, selectedId, onOpen as Function1<*, *>, columnScope.a(Modifier, true), impl, 0)
                impl.p(false)
            }
            // Ordinal 1 shows WeekView with the tints list plus select and open callbacks, then
            // the selected day's events.
            1 -> {
                impl.c0(1415523728)
                val selected = state.value.selectedDate
                val changedDay = impl.h(vm)
                var onSelectDay = impl.Q()
                if (changedDay || onSelectDay === empty) {
                    onSelectDay = vm::selectDay
                    impl.n0(onSelectDay)
                }
                val onDay = onSelectDay as (LocalDate) -> Unit
                val changedOpen = impl.h(vm)
                var onOpen = impl.Q()
                if (changedOpen || onOpen === empty) {
                    onOpen = vm::openEventDetail
                    impl.n0(onOpen)
                }
                CalendarViews.WeekView(selected, tints, onDay, onOpen as Function1<*, *>, impl, 0)
                val date = state.value.selectedDate
                val dayEvents = vm.eventsForDay(state.value.selectedDate)
                val selectedId = state.value.selectedEventId
                // This open callback is read and stored on its own, apart from the one handed to
                // WeekView, even though both refer to vm::openEventDetail.
                val changedDayOpen = impl.h(vm)
                var onOpenDay = impl.Q()
                if (changedDayOpen || onOpenDay === empty) {
                    onOpenDay = vm::openEventDetail
                    impl.n0(onOpenDay)
                }
                EventScreens.DayEventList(date, dayEvents, selectedId, onOpenDay as Function1<*, *>, columnScope.a(Modifier, true), impl, 0)
                impl.p(false)
            }
            // Ordinal 0 shows DayView, the only mode view that receives the AuthSession from
            // callback, along with the current mode and a setViewMode callback.
            0 -> {
                impl.c0(1416210161)
                val selected = state.value.selectedDate
                val dayEvents = vm.eventsForDay(state.value.selectedDate)
                val currentMode = state.value.viewMode
                val changedMode = impl.h(vm)
                var onSetMode = impl.Q()
                if (changedMode || onSetMode === empty) {
                    onSetMode = vm::setViewMode
                    impl.n0(onSetMode)
                }
                val onMode = onSetMode as (CalendarViewMode) -> Unit
                val changedOpen = impl.h(vm)
                var onOpen = impl.Q()
                if (changedOpen || onOpen === empty) {
                    onOpen = vm::openEventDetail
                    impl.n0(onOpen)
                }
                CalendarViews.DayView(cb, selected, dayEvents, currentMode, onMode, onOpen as Function1<*, *>, columnScope.a(Modifier, true), impl, 0)
                impl.p(false)
            }
            // Ordinal 3 shows YearView with the year and selected date; choosing a month goes to
            // vm::selectYearMonth.
            3 -> {
                impl.c0(1416708610)
                val year = state.value.year
                val selected = state.value.selectedDate
                val changedMonth = impl.h(vm)
                var onSelectMonth = impl.Q()
                if (changedMonth || onSelectMonth === empty) {
                    onSelectMonth = vm::selectYearMonth
                    impl.n0(onSelectMonth)
                }
                CalendarYear.YearView(year, selected, tints, onSelectMonth as (YearMonth) -> Unit, columnScope.a(Modifier, true), impl, 0)
                impl.p(false)
            }
            4 -> {
                impl.c0(1417102186)
                // The empty-list text appears only once loading is false and tints is empty. While
                // loading with no entries, the AgendaList branch runs with the empty list.
                if (!state.value.loading && tints.isEmpty()) {
                    impl.c0(1417159474)
                    p2.e9_2.b(
                        "Нет предстоящих событий",
                        null, AppColors.TertiaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0,
                        131066,
                    )
                    impl.p(false)
                } else {
                    impl.c0(1417280374)
                    val changedOpen = impl.h(vm)
                    var onOpen = impl.Q()
                    if (changedOpen || onOpen === empty) {
                        onOpen = vm::openEventDetail
                        impl.n0(onOpen)
                    }
                    CalendarViews.AgendaList(tints, onOpen as Function1<*, *>, columnScope.a(Modifier, true), impl, 0)
                    impl.p(false)
                }
                impl.p(false)
            }
            else -> {
                impl.c0(-1755475428)
                impl.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
        impl.p(true)
    }

    /**
     * Dispatches on variant. Only the four secondary constructors can set it, so variant is always
     * 0 to 3 and the else branch serves exactly variant 3.
     */
    override fun invoke(p1: Any?, p2: Composer?, p3: Int) {
        when (variant) {
            0 -> invokeInput(p1, p2, p3)
            1 -> invokeCalendar(p1, p2, p3)
            2 -> invokePullToRefresh(p1, p2, p3)
            else -> invokeEditor(p1, p2, p3)
        }
    }

    /**
     * Builds InputField bound to swipeY, then earlyGrid split into rows of three tiles. p1 and p3
     * are not read, and unlike invokeCalendar there is no early-return check.
     */
    private fun invokeInput(p1: Any?, composer: Composer?, p3: Int) {
        val lead = primary as String
        val swipeY = state as MutableState<String>
        val earlyGrid = items as List<*>
        val calWeekdayHeaders = extra as List<*>
        val onEarlyNavigate = callback as (Int) -> Unit
        val impl = composer as t2.p_2
        val empty = t2.l.a
        val itemSpacing = ActionGrid.ItemSpacing
        // Panel: full width, at most 640 high, scrollable
        val panel = q1.d_2.o(k1.o_2.f(q1.u1_2.j(q1.u1_2.f(Modifier, 1.0f), 0.0f, 640f, 1), AppColors.PanelBackground, o3.x_2.b))
        val padding = 16f
        // The value 16 fills three of the four padding arguments, and ActionGrid.BottomPadding
        // fills the last one.
        val scrolling = k1.o_2.s(q1.d_2.w(panel, padding, padding, padding, ActionGrid.BottomPadding), k1.o_2.r(impl), true)
        val top = q1.h_2.c
        val start = h3.c_2.m0
        val columnPolicy = q1.r_2.a(top, start, impl, 0)
        val hash = t2.q_2.w(impl)
        val locals = impl.l()
        val materialized = h3.a_2.c(impl, scrolling)
        val constructor = h4.g_2.b
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        val setPolicy = h4.g_2.f
        t2.q_2.G(impl, columnPolicy, setPolicy)
        val setLocals = h4.g_2.e
        t2.q_2.G(impl, locals, setLocals)
        val setHash = h4.g_2.g
        if (impl.S || impl.Q() != hash) {
            m7.d_2.q(hash, impl, hash, setHash)
        }
        val setModifier = h4.g_2.d
        t2.q_2.G(impl, materialized, setModifier)
        val value = swipeY.value
        // The setter lambda is rebuilt when impl.f(swipeY) is true or the value read back is
        // identical to empty. Each call writes the typed text straight into swipeY.value, which is
        // read back as value on the next run.
        val changed = impl.f(swipeY)
        var onValueChange = impl.Q()
        if (changed || onValueChange === empty) {
            onValueChange = { text: String -> swipeY.value = text }
            impl.n0(onValueChange)
        }
        ActionGrid.InputField(lead, value, onValueChange as (String) -> Unit, q1.d_2.x(q1.u1_2.f(Modifier, 1.0f), 0.0f, 0.0f, 0.0f, 24f, 7), impl, 3072)
        // Grid of rows, three items each
        val gridModifier = q1.u1_2.f(Modifier, 1.0f)
        val gridPolicy = q1.r_2.a(q1.h_2.g(itemSpacing), start, impl, 6)
        val gridHash = t2.q_2.w(impl)
        val gridLocals = impl.l()
        val gridMaterialized = h3.a_2.c(impl, gridModifier)
        impl.g0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.q0()
        }
        t2.q_2.G(impl, gridPolicy, setPolicy)
        t2.q_2.G(impl, gridLocals, setLocals)
        if (impl.S || impl.Q() != gridHash) {
            m7.d_2.q(gridHash, impl, gridHash, setHash)
        }
        t2.q_2.G(impl, gridMaterialized, setModifier)
        impl.c0(169645887)
        // chunked(3) makes rows of at most three. For example, 7 items give rows of 3, 3 and 1,
        // and an empty earlyGrid gives no rows, leaving the grid container with no children.
        val rows = earlyGrid.chunked(3)
        for (row in rows) {
            val rowModifier = q1.u1_2.f(Modifier, 1.0f)
            val rowPolicy = q1.p1_2.a(q1.h_2.g(itemSpacing), h3.c_2.j0, impl, 6)
            val rowHash = t2.q_2.w(impl)
            val rowLocals = impl.l()
            val rowMaterialized = h3.a_2.c(impl, rowModifier)
            impl.g0()
            if (impl.S) {
                impl.k(h4.g_2.b)
            } else {
                impl.q0()
            }
            t2.q_2.G(impl, rowPolicy, h4.g_2.f)
            t2.q_2.G(impl, rowLocals, h4.g_2.e)
            if (impl.S || impl.Q() != rowHash) {
                m7.d_2.q(rowHash, impl, rowHash, h4.g_2.g)
            }
            t2.q_2.G(impl, rowMaterialized, h4.g_2.d)
            impl.c0(-745004689)
            for (item in row as List<ActionItem>) {
                // The index comes from calWeekdayHeaders, not from the item's position in
                // earlyGrid. An item absent from that list yields -1, which the click lambda
                // passes to onEarlyNavigate unchanged.
                val index = calWeekdayHeaders.indexOf(item)
                if (!(1.0f > 0.0)) {
                    r1.a_2.a("invalid weight; must be greater than zero")
                }
                // Every tile cell and filler cell passes the same 1.0 to q1.a1_2, so a short row
                // still has three cells built alike.
                val weight = q1.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val cellPolicy = q1.l.d(h3.c_2.X, false)
                val cellHash = t2.q_2.w(impl)
                val cellLocals = impl.l()
                val cellMaterialized = h3.a_2.c(impl, weight)
                impl.g0()
                if (impl.S) {
                    impl.k(h4.g_2.b)
                } else {
                    impl.q0()
                }
                t2.q_2.G(impl, cellPolicy, h4.g_2.f)
                t2.q_2.G(impl, cellLocals, h4.g_2.e)
                if (impl.S || impl.Q() != cellHash) {
                    m7.d_2.q(cellHash, impl, cellHash, h4.g_2.g)
                }
                t2.q_2.G(impl, cellMaterialized, h4.g_2.d)
                // Using `or` rather than `||` makes impl.d(index) and impl.f(onEarlyNavigate) both
                // run every time. The click lambda is rebuilt when either returns true or the
                // value read back is identical to empty.
                val changedCell = impl.d(index) or impl.f(onEarlyNavigate)
                var onClick = impl.Q()
                if (changedCell || onClick === empty) {
                    onClick = { onEarlyNavigate(index) }
                    impl.n0(onClick)
                }
                ActionGrid.ActionTile(item, onClick as () -> Unit, impl, 0)
                impl.p(true)
            }
            impl.p(false)
            // Empty cells fill up the last row
            impl.c0(-744981499)
            // Fillers pad a short row up to three cells: a last row of 1 item gets 2 fillers, and
            // a full row gets 0, so this loop body does not run.
            val fillers = 3 - row.size
            for (i in 0 until fillers) {
                if (!(1.0f > 0.0)) {
                    r1.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = q1.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                val cellPolicy = q1.l.d(h3.c_2.s, false)
                val cellHash = t2.q_2.w(impl)
                val cellLocals = impl.l()
                val cellMaterialized = h3.a_2.c(impl, weight)
                impl.g0()
                if (impl.S) {
                    impl.k(h4.g_2.b)
                } else {
                    impl.q0()
                }
                t2.q_2.G(impl, cellPolicy, h4.g_2.f)
                t2.q_2.G(impl, cellLocals, h4.g_2.e)
                if (impl.S || impl.Q() != cellHash) {
                    m7.d_2.q(cellHash, impl, cellHash, h4.g_2.g)
                }
                t2.q_2.G(impl, cellMaterialized, h4.g_2.d)
                impl.p(true)
            }
            impl.p(false)
            impl.p(true)
        }
        m7.d_2.z(impl, false, true, true)
    }

    /**
     * Builds one list through bb.k0_2.a whose items come from BoardLists: detailItems when board
     * is non-null, boardItems otherwise. p1 is not read.
     */
    private fun invokePullToRefresh(p1: Any?, composer: Composer?, p3: Int) {
        val board = primary as DeckBoardDetail?
        val vm = items as BoardViewModel
        val session = extra as AuthSession
        val pullState = state as MutableState<*>
        val isClosing = callback as MutableState<*>
        val impl = composer as t2.p_2
        val empty = t2.l.a
        // Under mask 0x11 only the value 16 (bit 0x10 set, 0x1 clear) can return early, and only
        // when impl.F() is true; p3 = 17 always renders.
        if ((p3 and 0x11) == 16) {
            if (impl.F()) {
                impl.W()
                return
            }
        }
        if (board != null) {
            impl.c0(166731473)
            val fillMax = q1.u1_2.c
            val contentPadding = q1.d_2.d(0.0f, 0.0f, 0.0f, 24f, 7)
            val spacing = q1.h_2.g(12f)
            // The detail lambda is rebuilt when impl.h reports a change in board, vm or session.
            // isClosing is captured by the lambda but not tested here, so a new isClosing object
            // alone keeps the earlier lambda.
            val changed = impl.h(board) or impl.h(vm) or impl.h(session)
            var content = impl.Q()
            if (changed || content === empty) {
                content = { listScope: Any? -> BoardLists.detailItems(listScope, board, vm, session, isClosing) }
                impl.n0(content)
            }
            bb.k0_2.a(fillMax, null, contentPadding, spacing, null, null, false, content as (Any?) -> Unit, impl, 24966, 234)
            impl.p(false)
        } else {
            impl.c0(167497669)
            val fillMax = q1.u1_2.c
            // The value 8 serves as both the padding and the spacing in this branch, while the
            // detail branch uses 12 for spacing.
            val padding = 8f
            val contentPadding = q1.d_2.b(padding, 1)
            val spacing = q1.h_2.g(padding)
            // pullState is tested with impl.f and vm and session with impl.h. All three calls run
            // because `or` does not short-circuit.
            val changed = impl.f(pullState) or impl.h(vm) or impl.h(session)
            var content = impl.Q()
            if (changed || content === empty) {
                content = { listScope: Any? -> BoardLists.boardItems(listScope, pullState, vm, session) }
                impl.n0(content)
            }
            bb.k0_2.a(fillMax, null, contentPadding, spacing, null, null, false, content as (Any?) -> Unit, impl, 24966, 234)
            impl.p(false)
        }
    }

    /**
     * Builds a box whose modifier is derived from p1. Inside it shows either the error text from
     * activity.webViewRef with a close button, or EditorContent followed by a loading section
     * while the editor is not ready.
     */
    private fun invokeEditor(p1: Any?, composer: Composer?, p3: Int) {
        val activity = primary as OfficeEditorActivity
        val webViewRef = activity.webViewRef
        val file = state as OpenedFile
        val runtime = extra as CallEventHandler
        val localBusy = callback as LinkedHashSet<*>
        val busyFileIds = items as List<*>
        val padding = p1 as q1.j1_2
        val empty = t2.l.a
        val center = h3.c_2.n0
        var flags = p3
        // The 4 or 2 bit is added only when bits 6 of p3 are clear, by the same rule as
        // invokeCalendar.
        if ((flags and 6) == 0) {
            flags = flags or (if ((composer as t2.p_2).f(padding)) 4 else 2)
        }
        // changed is true unless the masked flags equal 18 exactly, and bit 0x1 goes separately
        // into force. For example, flags 4 gives changed true and force 0, while flags 18 gives
        // changed false and force 0.
        val changed = (flags and 0x13) != 18
        val force = flags and 1
        val impl = composer as t2.p_2
        if (impl.T(force, changed)) {
            val fillMax = q1.u1_2.c
            val padded = q1.d_2.s(fillMax, padding)
            val background = o3.r_2.c
            val boxModifier = k1.o_2.f(padded, background, o3.x_2.b)
            val boxPolicy = q1.l.d(h3.c_2.s, false)
            // Here the hash comes from impl.T.hashCode(), and it is handled by t2.q_2.y and
            // t2.q_2.C instead of the compare-and-store test used in the other methods.
            val hash = impl.T.hashCode()
            val locals = impl.l()
            val materialized = h3.a_2.c(impl, boxModifier)
            val constructor = h4.g_2.b
            impl.g0()
            if (impl.S) {
                impl.k(constructor)
            } else {
                impl.q0()
            }
            val setPolicy = h4.g_2.f
            t2.q_2.G(impl, boxPolicy, setPolicy)
            val setLocals = h4.g_2.e
            t2.q_2.G(impl, locals, setLocals)
            val setHash = h4.g_2.g
            t2.q_2.y(impl, hash, setHash)
            val applyHash = h4.g_2.h
            t2.q_2.C(impl, applyHash)
            val setModifier = h4.g_2.d
            t2.q_2.G(impl, materialized, setModifier)
            // A non-null string in webViewRef selects the error view; null leads to the editor
            // path.
            val error = webViewRef.value as String?
            if (error != null) {
                // Error message with a close button
                impl.c0(760075633)
                val messageModifier = q1.d_2.t(fillMax, 24f)
                val columnPolicy = q1.r_2.a(q1.h_2.e, center, impl, 54)
                val columnHash = impl.T.hashCode()
                val columnLocals = impl.l()
                val columnModifier = h3.a_2.c(impl, messageModifier)
                impl.g0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.q0()
                }
                t2.q_2.G(impl, columnPolicy, setPolicy)
                t2.q_2.G(impl, columnLocals, setLocals)
                i2.e_2.q(columnHash, impl, setHash, impl, applyHash)
                t2.q_2.G(impl, columnModifier, setModifier)
                // The message is read from webViewRef a second time and forced non-null with !!.
                val message = webViewRef.value as String?
                val style = (impl.j(p2.qa_2.a) as p2.pa_2).j
                p2.e9_2.d(
                    message!!, null, AppColors.ErrorText, 0L, null, 0L, null, d5.k(3), 0L, 0, false, 0, 0, style, impl, 0,
                    0, 130042,
                )
                // The close lambda calls activity.finish(). It is rebuilt only when
                // impl.h(activity) is true or the value read back is identical to empty.
                val changedActivity = impl.h(activity)
                var onClose = impl.Q()
                if (changedActivity || onClose === empty) {
                    onClose = { activity.finish() }
                    impl.n0(onClose)
                }
                Buttons.SecondaryButton(
                    "Закрыть", onClose as () -> Unit,
                    q1.d_2.x(Modifier, 0.0f, 16f, 0.0f, 0.0f, 13), false, impl, 390, 8,
                )
                // p(true) pairs with the column's g0 call, and p(false) pairs with c0(760075633).
                impl.p(true)
                impl.p(false)
            } else {
                impl.c0(761134407)
                // EditorContent is emitted on every non-error run, ready or not, so the loading
                // branch adds calls after it rather than replacing it.
                activity.EditorContent(file, runtime, localBusy, busyFileIds, fillMax, impl, 24576)
                // isEditorReady() is asked on each run. While it returns false, p2.v6_2.a with
                // AppColors.Accent and the loading label are added inside two nested containers.
                if (!activity.isEditorReady()) {
                    // Loading overlay until the editor is ready
                    impl.c0(761545870)
                    val overlayModifier = k1.o_2.f(fillMax, background, o3.x_2.b)
                    val overlayPolicy = q1.l.d(h3.c_2.e0, false)
                    val overlayHash = impl.T.hashCode()
                    val overlayLocals = impl.l()
                    val overlayMaterialized = h3.a_2.c(impl, overlayModifier)
                    impl.g0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, overlayPolicy, setPolicy)
                    t2.q_2.G(impl, overlayLocals, setLocals)
                    i2.e_2.q(overlayHash, impl, setHash, impl, applyHash)
                    t2.q_2.G(impl, overlayMaterialized, setModifier)
                    val loadingPolicy = q1.r_2.a(q1.h_2.c, center, impl, 48)
                    val loadingHash = impl.T.hashCode()
                    val loadingLocals = impl.l()
                    val loadingModifier = h3.a_2.c(impl, Modifier)
                    impl.g0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, loadingPolicy, setPolicy)
                    t2.q_2.G(impl, loadingLocals, setLocals)
                    i2.e_2.q(loadingHash, impl, setHash, impl, applyHash)
                    t2.q_2.G(impl, loadingModifier, setModifier)
                    p2.v6_2.a(null, AppColors.Accent, 0.0f, 0L, 0, 0.0f, impl, 0, 61)
                    val labelModifier = q1.d_2.x(Modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val style = (impl.j(p2.qa_2.a) as p2.pa_2).k
                    p2.e9_2.d(
                        "Загрузка редактора…",
                        labelModifier, AppColors.TertiaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 54, 0,
                        131064,
                    )
                    m7.d_2.z(impl, true, true, false)
                } else {
                    // When the editor is ready, an empty c0/p pair with its own key keeps the
                    // sequence paired the same way as the loading branch.
                    impl.c0(762554920)
                    impl.p(false)
                }
                impl.p(false)
            }
            // This p(true) follows either branch and ends the outer box begun with g0 above.
            impl.p(true)
        } else {
            // Reached when impl.T(force, changed) is false: the box and everything inside it are
            // skipped through impl.W().
            impl.W()
        }
    }
}
