/*
 * Builds many app screens from one three-argument function object. invoke() switches on the
 * integer kind, casts the stored values to the types that branch expects, and reads its own
 * arguments as a Composer and an Int flag word; kind 9 instead reads them as a title, a
 * description and a note. Most branches draw a layout, such as a catalog list, a room list,
 * calendar trash and settings panels, a QR preview, a feed, a board toolbar or a new-password
 * form. Callbacks are fetched with Q() and rebuilt and stored with n0() only when a change check
 * is true or Q() returns t2.l.a. On each path in this file, every c0 or g0 call is followed by a
 * matching p call before the branch returns.
 */
package app.ui.compose2

import actions.BackAction
import e3.a_2 as CardSave
import actions.RefreshContent
import actions.SelectionCallback
import app.main.StateSetter
import actions.ViewModelCallback
import actions.ViewProvider
import android.app.Activity
import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarTrashItem
import app.calendar.CalendarUserSettings
import app.calendar.CheckboxRow
import calendar.SettingsChange
import calendar.TrashItemAction
import app.calendar.ViewMode
import catalog.CatalogAction
import catalog.CatalogCategory
import catalog.CatalogItemComparator
import catalog.CatalogNavigation
import catalog.CatalogScreen
import catalog.CatalogUiState
import catalog.CatalogViewModel
import app.chat3.ChatTask
import directory.DirectoryAction
import app.contact.ContactsUiState as DirectoryUiState
import app.contact.ContactsViewModel as DirectoryViewModel
import feed.FeedActions
import feed.FeedViewModel
import feedui.FeedScreen
import app.board.CardModel as BoardCard
import app.board.DeckUiState as BoardUiState
import app.board.BoardViewModel
import kanban.ColumnAction
import app.auth.AuthSession as ModuleScreen
import app.compose.content.aa_2
import app.compose.content.ca_2
import app.compose.content.e9_2
import app.compose.content.o6_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.y2_2
import app.compose.content.z6_2
import password.DismissAction
import password.PasswordTexts
import roomcreation.RoomViewModel as PasswordViewModel
import profile.DialogToggle
import app.ui7.CallParams as ProfileComponents
import q1.p1_2
import q1.r1_2
import q1.u1_2
import runtime.composeWith
import app.talk.ChatActions
import app.talk.ConversationFilter
import app.talk.FilterAction
import app.talk.RoomActionHandler
import app.talk.ChatFilterBar
import app.talk.RoomViewModel
import app.talk.TalkUiState
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.pelrotra.talk.models.json.status.Status
import ru.torvanex.pelrotra.mobile.R
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import app.ui.SearchContactsEmptyState
import t2.n2
import users.User
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import app.ui.compose2.AppColors as F7Colors

/**
 * Composable lambda bodies shared by several screens; [kind] selects the body
 * and the three captures hold the values it closes over.
 */
class ScreenLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * Picks the body run by invoke(). Values 0 through 9 and 11 are inline branches, and 10 and 12
     * to 15 go to the private methods. Any other value, 16 or negative alike, falls into the last
     * branch, which draws the new-password form.
     */
    val kind: Int
    /**
     * The type is set by kind and never checked when the object is built. A capture of the wrong
     * type only fails when invoke() casts it, with ClassCastException.
     */
    val firstCapture: Any?
    val thirdCapture: Any?
    val secondCapture: Any?

    constructor(onSelect: Function1<*, *>, selected: String, expandedState: t2.u0_2<Any?>) {
        // Fixes kind 4 and stores each argument in the slot kind 4 reads: the callback in
        // firstCapture, the selected label in thirdCapture and the state holder in secondCapture.
        // The slot order therefore differs from the parameter order.
        kind = 4
        firstCapture = onSelect
        thirdCapture = selected
        secondCapture = expandedState
    }

    /**
     * General form. The caller must pair kind with captures of the types that branch casts to,
     * because nothing here checks that pairing.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Fixes kind 11, which reads the item list from firstCapture, the placeholder from
     * secondCapture and the query from thirdCapture. The placeholder is shown only when the query
     * is empty and the list has no items.
     */
    constructor(query: String, placeholder: String, items: ArrayList<*>) {
        kind = 11
        thirdCapture = query
        firstCapture = items
        secondCapture = placeholder
    }

    /**
     * Draws the catalog list when the state holds no detail; otherwise only an empty c0/p(false)
     * pair runs. The list gets its title from the screen's serverUrl, an editable flag, the items
     * grouped by category, a hasItems flag and two callbacks kept across calls.
     */
    private fun catalogContent(first: Any?, second: Any?, third: Any?): Unit {
        val screen = firstCapture as ModuleScreen
        val viewModel = secondCapture as CatalogViewModel
        val uiState: n2<*> = thirdCapture as t2.u0_2<Any?>
        val composer = second as Composer
        val changed = third as Int
        // With changed = 16 the mask gives 16, and if F() is also true the body is replaced by
        // W(). With changed = 17 or 0 the test fails and the list is drawn.
        if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
            (composer as t2.p_2).W()
        } else if ((uiState.value as CatalogUiState).detail == null) {
            val composerImpl = composer as t2.p_2
            composerImpl.c0(-869756404)
            val title = screen.serverUrl
            val info = (uiState.value as CatalogUiState).info
            // info may be null; in that case editable is false rather than the read failing.
            val editable = info != null && info.editable
            val state = uiState.value as CatalogUiState
            // Items of each category, in the order of the categories
            val grouped = CatalogCategory.entries.associateWith { category ->
                state.items.filter { it.category == category }.sortedWith(CatalogItemComparator())
            }
            // hasItems is checked on the whole list, so an item of any category makes it true.
            // grouped has a key for every category entry, even one with no items: items in
            // categories A, A, B with entries A, B, C give A with two sorted items, B with one and
            // C with an empty list.
            val hasItems = !(uiState.value as CatalogUiState).items.isEmpty()
            // CatalogAction is rebuilt only when h(viewModel) is true or Q() returns t2.l.a.
            // Otherwise the object returned by Q() is passed again.
            val viewModelChanged = composerImpl.h(viewModel)
            var onAction = composerImpl.Q()
            val empty = t2.l.a
            if (viewModelChanged || onAction == empty) {
                onAction = CatalogAction(viewModel, 3)
                composerImpl.n0(onAction)
            }
            // Uses `or`, not `||`, so h runs on both viewModel and screen on every pass. The
            // navigation callback depends on both and is rebuilt if either check is true.
            val navigationChanged = composerImpl.h(viewModel) or composerImpl.h(screen)
            var onNavigate = composerImpl.Q()
            if (navigationChanged || onNavigate == empty) {
                onNavigate = CatalogNavigation(viewModel, screen, 0)
                composerImpl.n0(onNavigate)
            }
            // The map arrives in category entry order, because associateWith keeps insertion
            // order. Both cached callbacks are cast to their function types without checks.
            CatalogScreen.content(
                title, editable, grouped, hasItems, onAction as () -> Unit,
                onNavigate as (Any?) -> Unit, u1_2.c, composerImpl, 1572864
            )
            composerImpl.p(false)
        } else {
            val composerImpl = composer as t2.p_2
            // When a detail is present nothing is drawn here, only a c0 with a different key and
            // its p(false).
            composerImpl.c0(-869281670)
            composerImpl.p(false)
        }
    }

    /**
     * Draws the conversation list with search, a filter bar, refresh and room callbacks. Rooms are
     * filtered here before ChatFilterBar gets them, while the untrimmed query and the current
     * filter are passed along as they are.
     */
    private fun roomListContent(first: Any?, second: Any?, third: Any?): Unit {
        val screen = firstCapture as ModuleScreen
        val viewModel = secondCapture as RoomViewModel
        val uiState: n2<*> = thirdCapture as t2.u0_2<Any?>
        val composer = second as Composer
        val changed = third as Int
        var refreshing = true
        // shouldCompose is true unless the flag word has 0x10 set and 0x01 clear: changed = 16
        // gives false and 17 gives true. The body draws only when T(changed and 1, shouldCompose)
        // returns true, and otherwise calls W().
        val shouldCompose = (changed and 0x11) != 16
        val composerImpl = composer as t2.p_2
        if (composerImpl.T(changed and 1, shouldCompose)) {
            val state = uiState.value as TalkUiState
            // The query is trimmed for matching only. A query of "  ann " matches a room whose
            // displayName or lastMessagePreview contains "ann" in any case. A query of only spaces
            // matches every room that passes the filter.
            val query = state.searchQuery.trim()
            val visibleRooms = state.rooms.filter { room ->
                val filter = state.roomFilter
                // The when is an expression with no else, so it must cover every
                // ConversationFilter entry; a new entry will not compile until it gets a branch
                // here. UNREAD keeps a room with zero unread messages if it has an unread mention.
                val matchesFilter = when (filter) {
                    ConversationFilter.UNREAD -> room.unreadMessages > 0 || room.unreadMention
                    ConversationFilter.ALL -> true
                    ConversationFilter.FAVORITES -> room.isFavorite
                    ConversationFilter.MENTIONS -> room.unreadMention
                }
                matchesFilter && (query.length == 0 ||
                    room.displayName.contains(query, ignoreCase = true) ||
                    room.lastMessagePreview.contains(query, ignoreCase = true))
            }
            val searchQuery = (uiState.value as TalkUiState).searchQuery
            val filter = (uiState.value as TalkUiState).roomFilter
            // True for any filter except ALL.
            val filterActive = (uiState.value as TalkUiState).roomFilter != ConversationFilter.ALL
            val searchChanged = composerImpl.h(viewModel)
            var onSearchChange = composerImpl.Q()
            val empty = t2.l.a
            if (searchChanged || onSearchChange == empty) {
                // Method references are cached the same way as the handler objects: each is
                // rebuilt only when h(viewModel) is true or Q() returns t2.l.a.
                val reference = viewModel::setSearchQuery
                composerImpl.n0(reference)
                onSearchChange = reference
            }
            val filterSheetChanged = composerImpl.h(viewModel)
            var onOpenFilterSheet = composerImpl.Q()
            if (filterSheetChanged || onOpenFilterSheet == empty) {
                val reference = viewModel::openFilterSheet
                composerImpl.n0(reference)
                onOpenFilterSheet = reference
            }
            val filterActionChanged = composerImpl.h(viewModel)
            var onFilterAction = composerImpl.Q()
            if (filterActionChanged || onFilterAction == empty) {
                onFilterAction = FilterAction(viewModel, 1)
                composerImpl.n0(onFilterAction)
            }
            // The three RoomActionHandler callbacks differ only in the number passed (5, 6, 7).
            // Each is rebuilt when either viewModel or screen changes, and both h calls always run
            // because of `or`.
            val roomClickChanged = composerImpl.h(viewModel) or composerImpl.h(screen)
            var onRoomClick = composerImpl.Q()
            if (roomClickChanged || onRoomClick == empty) {
                onRoomClick = RoomActionHandler(viewModel, screen, 5)
                composerImpl.n0(onRoomClick)
            }
            val createRoomChanged = composerImpl.h(viewModel)
            var onCreateRoom = composerImpl.Q()
            if (createRoomChanged || onCreateRoom == empty) {
                val reference = viewModel::openCreateRoom
                composerImpl.n0(reference)
                onCreateRoom = reference
            }
            val secondRoomActionChanged = composerImpl.h(viewModel) or composerImpl.h(screen)
            var onSecondRoomAction = composerImpl.Q()
            if (secondRoomActionChanged || onSecondRoomAction == empty) {
                onSecondRoomAction = RoomActionHandler(viewModel, screen, 6)
                composerImpl.n0(onSecondRoomAction)
            }
            val thirdRoomActionChanged = composerImpl.h(viewModel) or composerImpl.h(screen)
            var onThirdRoomAction = composerImpl.Q()
            if (thirdRoomActionChanged || onThirdRoomAction == empty) {
                onThirdRoomAction = RoomActionHandler(viewModel, screen, 7)
                composerImpl.n0(onThirdRoomAction)
            }
            // refreshing ends as loading && rooms not empty. Loading with zero rooms gives false,
            // and so does not loading at all.
            if (!(uiState.value as TalkUiState).loading || (uiState.value as TalkUiState).rooms.isEmpty()) {
                refreshing = false
            }
            val refreshChanged = composerImpl.h(viewModel) or composerImpl.h(screen)
            var onRefresh = composerImpl.Q()
            if (refreshChanged || onRefresh == empty) {
                // ChatActions with 8 becomes the refresh callback and, like the room handlers,
                // depends on both viewModel and screen.
                onRefresh = ChatActions(viewModel, screen, 8)
                composerImpl.n0(onRefresh)
            }
            // ChatFilterBar gets a new ArrayList copy of the filtered rooms. Each cached callback
            // is wrapped in a new dm.c_2 or dm.a_2 lambda on every pass, while onFilterAction and
            // onRefresh are cast to those types directly.
            ChatFilterBar(
                screen, ArrayList(visibleRooms), searchQuery, filter, filterActive,
                dm.c_2 { (onSearchChange as (Any?) -> Unit)(it) }, dm.a_2 { (onOpenFilterSheet as () -> Unit)() }, onFilterAction as dm.a_2,
                dm.c_2 { (onRoomClick as (Any?) -> Unit)(it) }, dm.a_2 { (onCreateRoom as () -> Unit)() }, dm.c_2 { (onSecondRoomAction as (Any?) -> Unit)(it) },
                dm.c_2 { (onThirdRoomAction as (Any?) -> Unit)(it) }, refreshing, onRefresh as dm.a_2, composerImpl, 0
            )
        } else {
            composerImpl.W()
        }
    }

    /**
     * Builds a relative day label from two captured dates and hands it to the activity's
     * SubtitleText.
     */
    private fun scheduledDateHeader(first: Any?, second: Any?, third: Any?): Unit {
        val activity = firstCapture as ScheduledMessagesActivity
        val referenceDate = secondCapture as LocalDate?
        val targetDate = thirdCapture as LocalDate?
        val composer = second as Composer
        val changed = third as Int
        val shouldCompose = (changed and 0x11) != 16
        val composerImpl = composer as t2.p_2
        if (composerImpl.T(changed and 1, shouldCompose)) {
            // Both dates must be non-null, or !! throws NullPointerException. The count is whole
            // days from referenceDate to targetDate, and it is negative when the target is
            // earlier.
            val days = ChronoUnit.DAYS.between(referenceDate!!, targetDate!!).toInt()
            // A pattern without a Locale formats month names in the JVM default locale, so the
            // label text follows the device language.
            val formatter = DateTimeFormatter.ofPattern("d MMMM")
            val label: String
            // A count of 0 gives the Today prefix, 1 the Tomorrow prefix and 2 to 6 the day count;
            // a target four days ahead gives "In 4 days, " plus the formatted date. Any other
            // count, including past dates and a week or more ahead, gives the bare date.
            if (days == 0) {
                label = "Today, " + targetDate.format(formatter)
            } else if (days != 1) {
                if (days in 2..6) {
                    label = "In " + days + " days, " + targetDate.format(formatter)
                } else {
                    label = targetDate.format(formatter)
                }
            } else {
                label = "Tomorrow, " + targetDate.format(formatter)
            }
            composeWith(composerImpl) { activity.SubtitleText(label) }
        } else {
            composerImpl.W()
        }
    }

    /**
     * Draws the camera preview view with a scanner overlay and a hint text over it, inside padding
     * taken from the first argument.
     */
    private fun qrScannerContent(first: Any?, second: Any?, third: Any?): Unit {
        val previewView = firstCapture as PreviewView
        val activity = secondCapture as F7QrScannerActivity
        val hintState: n2<*> = thirdCapture as t2.u0_2<Any?>
        val padding = first as q1.j1_2
        val composer = second as Composer
        var changed = third as Int
        // When neither value 2 nor value 4 is set, the flags are filled from f(padding): 4 if it
        // returns true, 2 otherwise. For example, changed 16 with f false becomes 18, and 18
        // masked by 0x13 is 18, so shouldCompose is false.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as t2.p_2).f(padding)) 4 else 2)
        }
        val shouldCompose = (changed and 0x13) != 18
        val composerImpl = composer as t2.p_2
        if (composerImpl.T(changed and 1, shouldCompose)) {
            val fillMaxSize = u1_2.c
            val modifier = q1.d_2.s(fillMaxSize, padding)
            val measurePolicy = q1.l.d(h3.c_2.s, false)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = h3.a_2.c(composerImpl, modifier)
            val createNode = h4.g_2.b
            // g0() opens the block that the p(true) at the end of this branch closes, and S picks
            // between k(createNode) and q0(). The t2.q_2 calls that follow pass the measure
            // policy, local map, key hash and materialized modifier in that order, as in the other
            // blocks built this way.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.q0()
            }
            t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
            t2.q_2.G(composerImpl, localMap, h4.g_2.e)
            t2.q_2.y(composerImpl, keyHash, h4.g_2.g)
            t2.q_2.C(composerImpl, h4.g_2.h)
            t2.q_2.G(composerImpl, materialized, h4.g_2.d)
            val viewChanged = composerImpl.h(previewView)
            var factory = composerImpl.Q()
            // ViewProvider is rebuilt only when h(previewView) is true or Q() returns t2.l.a, so
            // the same factory object goes to h5.j_2.a across passes.
            if (viewChanged || factory == t2.l.a) {
                factory = ViewProvider(2, previewView)
                composerImpl.n0(factory)
            }
            h5.j_2.a(factory as (Context) -> PreviewView, fillMaxSize, null, composerImpl, 48, 4)
            // The overlay is emitted after the preview inside the same block, so it comes later in
            // the child order.
            composeWith(composerImpl) { activity.ScannerOverlay(fillMaxSize) }
            // hintState must hold a String; any other value fails the cast.
            val hint = hintState.value as String
            val bottomCenter = h3.c_2.h0
            val hintModifier = q1.d_2.u(q1.p_2.a.a(h3.o_2.s, bottomCenter), 24f, 32f)
            val hintStyle = (composerImpl.j(qa_2.a) as pa_2).j
            e9_2.d(
                hint, hintModifier, o3.r_2.c, 0L, null, 0L, null, d5.k(3), 0L, 0, false, 0, 0, hintStyle,
                composerImpl, 384, 0, 130040
            )
            composerImpl.p(true)
        } else {
            composerImpl.W()
        }
    }

    /**
     * Lays out the feed column on a bg_default background with padding from the first argument. A
     * placeholder is shown before the feed content until loading finishes.
     */
    private fun feedContent(first: Any?, second: Any?, third: Any?): Unit {
        val viewModel = firstCapture as FeedViewModel
        val actions = secondCapture as FeedActions
        val loadedState = thirdCapture as n2<*>
        val paddingValues = first as q1.j1_2
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as t2.p_2).f(paddingValues)) 4 else 2)
        }
        val shouldCompose = (changed and 0x13) != 18
        val composerImpl = composer as t2.p_2
        if (composerImpl.T(changed and 1, shouldCompose)) {
            val background = k0.k.g(R.color.bg_default, composerImpl)
            val rectangle = o3.x_2.b
            val modifier = k1.o_2.f(h3.o_2.s, background, rectangle)
            val horizontal = 0f
            // The horizontal arguments are 0f, so only paddingValues.c() and paddingValues.a()
            // reach the modifier.
            val paddedModifier = q1.d_2.w(modifier, horizontal, paddingValues.c(), horizontal, paddingValues.a())
            val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composerImpl, 0)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = h3.a_2.c(composerImpl, paddedModifier)
            val createNode = h4.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.q0()
            }
            t2.q_2.G(composerImpl, columnPolicy, h4.g_2.f)
            t2.q_2.G(composerImpl, localMap, h4.g_2.e)
            t2.q_2.y(composerImpl, keyHash, h4.g_2.g)
            t2.q_2.C(composerImpl, h4.g_2.h)
            t2.q_2.G(composerImpl, materialized, h4.g_2.d)
            // loadedState must hold a Boolean. While it is false the placeholder is drawn above
            // the feed; once it is true only an empty c0/p(false) pair runs. FeedScreen.content is
            // drawn in both cases.
            if (!(loadedState.value as Boolean)) {
                composerImpl.c0(17484005)
                FeedScreen.placeholder(0, composerImpl)
                composerImpl.p(false)
            } else {
                composerImpl.c0(17550314)
                composerImpl.p(false)
            }
            FeedScreen.content(0, composerImpl, viewModel, actions)
            composerImpl.p(true)
        } else {
            composerImpl.W()
        }
    }

    /**
     * Each branch reads its own captures and interprets first, second and third as it needs. As a
     * result, first can be padding, a user, a modifier, a scope, an inner lambda or a title
     * string, depending on kind.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                // Draws the captured text in F7Colors.onAccent inside a box. The box modifier
                // combines the captured shape and brush with o3.r_2.b(0.22f, F7Colors.accent) and
                // the values 18f and 10f.
                val shape = firstCapture as x1.d_2
                val brush = secondCapture as o3.b0_2
                val text = thirdCapture as String
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val modifier = q1.d_2.u(
                        k1.o_2.e(
                            k1.o_2.g(u1_2.f(h3.o_2.s, 1.0f), 1f, o3.r_2.b(0.22f, F7Colors.accent), shape),
                            brush, shape, 4
                        ), 18f, 10f
                    )
                    val measurePolicy = q1.l.d(h3.c_2.e0, false)
                    // This form reads the key hash with t2.q_2.w and calls m7.d_2.q only when S is
                    // true or Q() differs from that hash. The private methods use t2.q_2.y and
                    // t2.q_2.C instead.
                    val keyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        m7.d_2.q(keyHash, composerImpl, keyHash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    e9_2.b(
                        text, null, F7Colors.onAccent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(qa_2.a) as pa_2).m, composer, 384, 0, 65530
                    )
                    composerImpl.p(true)
                }
            }
            1 -> {
                // Unlike most branches, this one has no flag test: userCard is called on every
                // pass. The user comes from the first argument, and only bits 1 to 3 of changed
                // are passed (changed and 0xe, so 0x17 becomes 0x6).
                val profile = firstCapture as ProfileComponents
                val activity = secondCapture as Activity
                val dialogState = thirdCapture as t2.d1_2
                val user = first as User
                val composer = second as Composer
                val changed = third as Int
                val composerImpl = composer as t2.p_2
                // DialogToggle is rebuilt when f(dialogState) is true or Q() returns t2.l.a.
                val stateChanged = composerImpl.f(dialogState)
                var onDismiss = composerImpl.Q()
                if (stateChanged || onDismiss == t2.l.a) {
                    onDismiss = DialogToggle(dialogState, 0)
                    composerImpl.n0(onDismiss)
                }
                profile.userCard(user, activity, onDismiss as () -> Unit, composerImpl, changed and 0xe)
            }
            2 -> {
                // Draws the status row for the modifier passed as first. The flag fill and the
                // 0x13 test work as in qrScannerContent, and statusState must hold a Status.
                val profile = firstCapture as ProfileComponents
                val statusState: n2<*> = secondCapture as t2.u0_2<Any?>
                val context = thirdCapture as Context
                val modifier = first as Modifier
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as t2.p_2).f(modifier)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    profile.statusRow(modifier, statusState.value as Status, context, composerImpl, changed and 0xe)
                } else {
                    composerImpl.W()
                }
            }
            3 -> {
                // Shows either the time picker or the date picker in a padded column, chosen by
                // the Boolean in timeModeState. Both picker states are captured, but each pass
                // uses only the chosen one.
                val timeState = firstCapture as ca_2
                val dateState = secondCapture as DatePickerState
                val timeModeState: n2<*> = thirdCapture as t2.u0_2<Any?>
                val composer = second as Composer
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val spacing = 16f
                    val contentPadding = q1.l1_2(spacing, spacing, spacing, spacing)
                    val companion = h3.o_2.s
                    val modifier = q1.d_2.s(companion, contentPadding)
                    val centerHorizontally = h3.c_2.n0
                    val columnPolicy = q1.r_2.a(q1.h_2.c, centerHorizontally, composerImpl, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composerImpl, modifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    t2.q_2.y(composerImpl, keyHash, h4.g_2.g)
                    t2.q_2.C(composerImpl, h4.g_2.h)
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    // true draws aa_2.j with timeState and false draws y2_2.b with dateState. Each
                    // side has its own c0 key and p(false).
                    if (timeModeState.value as Boolean) {
                        composerImpl.c0(-886933501)
                        aa_2.j(0, 48, 12, composerImpl, q1.d_2.q(companion, spacing, spacing), null, timeState)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(-886717648)
                        y2_2.b(dateState, null, null, null, null, null, false, null, composerImpl, 0, 254)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
            4 -> {
                // Emits one menu entry per ViewMode, in entries order. Each entry gets a label
                // built from selected and the mode, and a SelectionCallback holding onSelect, the
                // mode and expandedState.
                val onSelect = firstCapture as Function1<*, *>
                val selected = thirdCapture as String
                val expandedState = secondCapture as t2.u0_2<Any?>
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    for (mode in ViewMode.entries) {
                        // b3.k.c gets the same key 2145635040 for every mode; the label content
                        // varies only by selected and mode.
                        val label = b3.k.c(2145635040, ComposableText(8, selected, mode), composer)
                        val composerImpl = composer as t2.p_2
                        // The check combines f(onSelect) with d(mode.ordinal). If either is true,
                        // or Q() returns t2.l.a, the callback for that mode is rebuilt.
                        val selectionChanged = composerImpl.f(onSelect) or composerImpl.d(mode.ordinal)
                        var onClick = composerImpl.Q()
                        if (selectionChanged || onClick == t2.l.a) {
                            onClick = SelectionCallback(onSelect, mode, expandedState, 4)
                            composerImpl.n0(onClick)
                        }
                        p2.q_2.b(label, onClick as () -> Unit, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }
            5 -> {
                // Draws the trash panel: an escaped title string, an escaped empty-state line when
                // the list is empty, then one block per item. Each block holds the item's summary,
                // its deletedAt text, two buttons and a divider.
                val trashItems = firstCapture as List<*>
                val onRestore = secondCapture as Function1<*, *>
                val onDeleteForever = thirdCapture as Function1<*, *>
                val composer = second as Composer
                val changed = third as Int
                val start = h3.c_2.m0
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val horizontalPadding = 16f
                    val companion = h3.o_2.s
                    val modifier = q1.d_2.x(q1.d_2.v(companion, horizontalPadding, 0f, 2), 0f, 0f, 0f, 24f, 7)
                    val columnPolicy = q1.r_2.a(q1.h_2.c, start, composer, 0)
                    val keyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        m7.d_2.q(keyHash, composerImpl, keyHash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    val titleStyle = (composerImpl.j(qa_2.a) as pa_2).h
                    e9_2.b(
                        "\u041a\u043e\u0440\u0437\u0438\u043d\u0430", null, 0L, 0L, w4.s_2.i0, 0L, null, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502
                    )
                    // With an empty list the empty-state text is drawn and the loop below runs
                    // zero times. The c0(1833979036)/p(false) pair around the loop still runs.
                    if (trashItems.isEmpty()) {
                        composerImpl.c0(1018643520)
                        val emptyColor = F7Colors.secondaryText
                        e9_2.b(
                            "\u041a\u043e\u0440\u0437\u0438\u043d\u0430 \u043f\u0443\u0441\u0442\u0430",
                            q1.d_2.x(companion, 0f, 12f, 0f, 0f, 13), emptyColor, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 54, 0, 131064
                        )
                    } else {
                        composerImpl.c0(1018734815)
                    }
                    composerImpl.p(false)
                    composerImpl.c0(1833979036)
                    // The cast is unchecked: a list holding a non-CalendarTrashItem element fails
                    // when the loop reaches that element, not here.
                    for (item in trashItems as List<CalendarTrashItem>) {
                        val fullWidth = u1_2.f(companion, 1.0f)
                        val spacing = 8f
                        val itemModifier = q1.d_2.v(fullWidth, 0f, spacing, 1)
                        val itemPolicy = q1.r_2.a(q1.h_2.c, start, composer, 0)
                        val itemHash = t2.q_2.w(composer)
                        val itemLocalMap = composerImpl.l()
                        val itemMaterialized = h3.a_2.c(composer, itemModifier)
                        val itemCreateNode = h4.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(itemCreateNode)
                        } else {
                            composerImpl.q0()
                        }
                        val setMeasurePolicy = h4.g_2.f
                        t2.q_2.G(composer, itemPolicy, setMeasurePolicy)
                        val setLocalMap = h4.g_2.e
                        t2.q_2.G(composer, itemLocalMap, setLocalMap)
                        val setItemHash = h4.g_2.g
                        if (composerImpl.S || composerImpl.Q() != itemHash) {
                            m7.d_2.q(itemHash, composerImpl, itemHash, setItemHash)
                        }
                        val setModifier = h4.g_2.d
                        t2.q_2.G(composer, itemMaterialized, setModifier)
                        // summary and deletedAt go to the text calls as they are, with no
                        // formatting here.
                        e9_2.b(
                            item.summary, null, 0L, 0L, w4.s_2.h0, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            196608, 0, 131038
                        )
                        val subtitle = item.deletedAt
                        val subtitleStyle = (composerImpl.j(qa_2.a) as pa_2).o
                        e9_2.b(
                            subtitle, null, F7Colors.tertiaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composer, 0, 0, 65530
                        )
                        val rowArrangement = q1.h_2.g(spacing)
                        val rowModifier = q1.d_2.x(companion, 0f, 6f, 0f, 0f, 13)
                        val rowPolicy = p1_2.a(rowArrangement, h3.c_2.j0, composer, 6)
                        val rowHash = t2.q_2.w(composer)
                        val rowLocalMap = composerImpl.l()
                        val rowMaterialized = h3.a_2.c(composer, rowModifier)
                        // The button row reuses itemCreateNode and the setter values taken for the
                        // item column.
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(itemCreateNode)
                        } else {
                            composerImpl.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, setMeasurePolicy)
                        t2.q_2.G(composer, rowLocalMap, setLocalMap)
                        if (composerImpl.S || composerImpl.Q() != rowHash) {
                            m7.d_2.q(rowHash, composerImpl, rowHash, setItemHash)
                        }
                        t2.q_2.G(composer, rowMaterialized, setModifier)
                        // The restore and delete callbacks are rebuilt per item when f() is true
                        // for the callback or for the item. TrashItemAction gets 0 for restore and
                        // 1 for delete.
                        val restoreChanged = composerImpl.f(onRestore) or composerImpl.f(item)
                        var onRestoreClick = composerImpl.Q()
                        val empty = t2.l.a
                        if (restoreChanged || onRestoreClick == empty) {
                            onRestoreClick = TrashItemAction(onRestore, item, 0)
                            composerImpl.n0(onRestoreClick)
                        }
                        F7Controls.smallButton(
                            "\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c",
                            onRestoreClick as () -> Unit, null, false, composer, 6, 12
                        )
                        val deleteChanged = composerImpl.f(onDeleteForever) or composerImpl.f(item)
                        var onDeleteClick = composerImpl.Q()
                        if (deleteChanged || onDeleteClick == empty) {
                            onDeleteClick = TrashItemAction(onDeleteForever, item, 1)
                            composerImpl.n0(onDeleteClick)
                        }
                        F7Controls.smallButton(
                            "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u043d\u0430\u0432\u0441\u0435\u0433\u0434\u0430",
                            onDeleteClick as () -> Unit, null, false, composer, 6, 12
                        )
                        // The first p(true) closes the button row and the second closes the item
                        // column. The divider is drawn after both, so one follows every item,
                        // including the last.
                        composerImpl.p(true)
                        composerImpl.p(true)
                        z6_2.e(null, 0f, F7Colors.divider, composer, 0, 3)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            6 -> {
                // Draws the settings form: an escaped title, four checkbox rows, a text field for
                // defaultReminderMinutes and an import button bound to onImport.
                val settings = firstCapture as CalendarUserSettings
                val onSettingsChange = secondCapture as Function1<*, *>
                val onImport = thirdCapture as () -> Unit
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val modifier = k1.o_2.s(q1.d_2.t(h3.o_2.s, 16f), k1.o_2.r(composer), true)
                    val columnPolicy = q1.r_2.a(q1.h_2.g(10f), h3.c_2.m0, composer, 6)
                    val keyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        m7.d_2.q(keyHash, composerImpl, keyHash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    val titleStyle = (composerImpl.j(qa_2.a) as pa_2).h
                    e9_2.b(
                        "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f",
                        null, 0L, 0L, w4.s_2.i0, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0,
                        65502
                    )
                    val showWeekends = settings.showWeekends
                    // Each row's SettingsChange is rebuilt when f() is true for onSettingsChange
                    // or for settings. Because settings is in every check, a new settings object
                    // rebuilds all five callbacks.
                    val weekendsChanged = composerImpl.f(onSettingsChange) or composerImpl.f(settings)
                    var onWeekendsChange = composerImpl.Q()
                    val empty = t2.l.a
                    if (weekendsChanged || onWeekendsChange == empty) {
                        // The number passed to SettingsChange goes with the field, not with the
                        // row position: weekends 3, week numbers 4, tasks 0, sidebar 1, reminder
                        // 2.
                        onWeekendsChange = SettingsChange(onSettingsChange, settings, 3)
                        composerImpl.n0(onWeekendsChange)
                    }
                    composeWith(composer) {
                        CheckboxRow("\u041f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u0432\u044b\u0445\u043e\u0434\u043d\u044b\u0435",
                        showWeekends, onWeekendsChange as (Any?) -> Unit)
                    }
                    val showWeekNumbers = settings.showWeekNumbers
                    val weekNumbersChanged = composerImpl.f(onSettingsChange) or composerImpl.f(settings)
                    var onWeekNumbersChange = composerImpl.Q()
                    if (weekNumbersChanged || onWeekNumbersChange == empty) {
                        onWeekNumbersChange = SettingsChange(onSettingsChange, settings, 4)
                        composerImpl.n0(onWeekNumbersChange)
                    }
                    composeWith(composer) {
                        CheckboxRow("\u041d\u043e\u043c\u0435\u0440\u0430 \u043d\u0435\u0434\u0435\u043b\u044c", showWeekNumbers,
                        onWeekNumbersChange as (Any?) -> Unit)
                    }
                    val showTasks = settings.showTasks
                    val tasksChanged = composerImpl.f(onSettingsChange) or composerImpl.f(settings)
                    var onTasksChange = composerImpl.Q()
                    if (tasksChanged || onTasksChange == empty) {
                        onTasksChange = SettingsChange(onSettingsChange, settings, 0)
                        composerImpl.n0(onTasksChange)
                    }
                    composeWith(composer) {
                        CheckboxRow("\u041f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u0437\u0430\u0434\u0430\u0447\u0438",
                        showTasks, onTasksChange as (Any?) -> Unit)
                    }
                    val showTaskSidebar = settings.tasksSidebar
                    val sidebarChanged = composerImpl.f(onSettingsChange) or composerImpl.f(settings)
                    var onSidebarChange = composerImpl.Q()
                    if (sidebarChanged || onSidebarChange == empty) {
                        onSidebarChange = SettingsChange(onSettingsChange, settings, 1)
                        composerImpl.n0(onSidebarChange)
                    }
                    composeWith(composer) {
                        CheckboxRow("\u0411\u043e\u043a\u043e\u0432\u0430\u044f \u043f\u0430\u043d\u0435\u043b\u044c \u0437\u0430\u0434\u0430\u0447",
                        showTaskSidebar, onSidebarChange as (Any?) -> Unit)
                    }
                    // The field shows the minutes as text, so 15 becomes "15". Edits go to the
                    // SettingsChange built with 2.
                    val reminderText = settings.defaultReminderMinutes.toString()
                    val reminderChanged = composerImpl.f(onSettingsChange) or composerImpl.f(settings)
                    var onReminderChange = composerImpl.Q()
                    if (reminderChanged || onReminderChange == empty) {
                        onReminderChange = SettingsChange(onSettingsChange, settings, 2)
                        composerImpl.n0(onReminderChange)
                    }
                    F7Controls.textField(
                        reminderText, onReminderChange as (Any?) -> Unit,
                        "\u041d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u0435 \u043f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e (\u043c\u0438\u043d)",
                        null, 0, null, null, null, null, composer, 384, 504
                    )
                    // onImport goes straight to the button without a cached wrapper.
                    F7Controls.textButton("\u0418\u043c\u043f\u043e\u0440\u0442 .ics", onImport, null, false, composer, 6, 12)
                    composerImpl.p(true)
                }
            }
            7 -> {
                // Draws a row with the search field and an add button. After the row, and outside
                // it, comes a refresh container whose content is RefreshContent holding the state
                // and view model.
                val viewModel = firstCapture as DirectoryViewModel
                val screen = secondCapture as ModuleScreen
                val uiState: n2<*> = thirdCapture as t2.u0_2<Any?>
                val scope = first as q1.t_2
                val composer = second as Composer
                val changed = third as Int
                // dirty gets value 4 or 2 from f(scope) when the caller left both clear. The body
                // is then skipped only if dirty masked by 0x13 equals 18 and F() is true.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as t2.p_2).f(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val companion = h3.o_2.s
                    val modifier = u1_2.f(companion, 1.0f)
                    val spacing = 8f
                    val rowModifier = q1.d_2.x(modifier, 0f, 0f, 0f, spacing, 7)
                    val rowPolicy = p1_2.a(q1.h_2.g(spacing), h3.c_2.k0, composer, 54)
                    val keyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, rowModifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        m7.d_2.q(keyHash, composerImpl, keyHash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    val title = screen.serverUrl
                    val searchQuery = (uiState.value as DirectoryUiState).searchQuery
                    // Both cached method references, setSearchQuery and openAddSheet, are rebuilt
                    // only for a new viewModel.
                    val searchChanged = composerImpl.h(viewModel)
                    var onSearchChange = composerImpl.Q()
                    val empty = t2.l.a
                    if (searchChanged || onSearchChange == empty) {
                        val reference = viewModel::setSearchQuery
                        composerImpl.n0(reference)
                        onSearchChange = reference
                    }
                    val onQueryChange = onSearchChange as (Any?) -> Unit
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // SearchContactsEmptyState gets the serverUrl as its title, the current query,
                    // the cached setter and q1.a1_2(1.0f, true).
                    SearchContactsEmptyState(title, searchQuery, onQueryChange, q1.a1_2(1.0f, true), composer, 0)
                    val addChanged = composerImpl.h(viewModel)
                    var onAdd = composerImpl.Q()
                    if (addChanged || onAdd == empty) {
                        val reference = viewModel::openAddSheet
                        composerImpl.n0(reference)
                        onAdd = reference
                    }
                    AddButton.addButton(onAdd as () -> Unit, null, 40f, composer, 384)
                    // Closes the row opened above, so the refresh container that follows is a
                    // sibling of the row.
                    composerImpl.p(true)
                    // Refreshing shows only while syncing with at least one contact loaded;
                    // syncing with an empty list gives false.
                    val refreshing = (uiState.value as DirectoryUiState).syncing &&
                        !(uiState.value as DirectoryUiState).contacts.isEmpty()
                    val refreshChanged = composerImpl.h(viewModel) or composerImpl.h(screen)
                    var onRefresh = composerImpl.Q()
                    if (refreshChanged || onRefresh == empty) {
                        onRefresh = DirectoryAction(viewModel, screen, 1)
                        composerImpl.n0(onRefresh)
                    }
                    // The container's modifier comes from the scope passed as first, through
                    // q1.t_2.b, widened with u1_2.f at 1.0f.
                    r2.j_2.b(
                        refreshing, onRefresh as () -> Unit, u1_2.f(q1.t_2.b(scope, companion), 1.0f), null, null,
                        null, b3.k.c(-2064089280, RefreshContent(9, uiState, viewModel), composer), composer, 1572864
                    )
                }
            }
            8 -> {
                // Draws the board toolbar: nothing when boardDetail is null. Otherwise it draws an
                // add-column button and a spacer when the board can be edited, then a back button.
                val viewModel = firstCapture as BoardViewModel
                val uiState: n2<*> = secondCapture as t2.u0_2<Any?>
                val addColumnState = thirdCapture as t2.u0_2<Any?>
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val board = (uiState.value as BoardUiState).boardDetail
                    if (board != null) {
                        val composerImpl = composer as t2.p_2
                        composerImpl.c0(1727414582)
                        val canEdit = board.canEdit
                        val empty = t2.l.a
                        if (canEdit) {
                            composerImpl.c0(1727448155)
                            // This callback has no change check: it is built only when Q() returns
                            // t2.l.a, so a different addColumnState alone does not rebuild it.
                            var onAddColumn = composerImpl.Q()
                            if (onAddColumn == empty) {
                                onAddColumn = ColumnAction(addColumnState, 1)
                                composerImpl.n0(onAddColumn)
                            }
                            F7Controls.textButton(
                                "+ \u041a\u043e\u043b\u043e\u043d\u043a\u0430", onAddColumn as () -> Unit, null, false,
                                composerImpl, 54, 12
                            )
                            q1.d_2.e(composerImpl, u1_2.p(h3.o_2.s, 8f))
                            composerImpl.p(false)
                        } else {
                            composerImpl.c0(1727601915)
                            composerImpl.p(false)
                        }
                        val viewModelChanged = composerImpl.h(viewModel)
                        var onBack = composerImpl.Q()
                        if (viewModelChanged || onBack == empty) {
                            // BackAction gets 28 and the view model, and is rebuilt when
                            // h(viewModel) is true.
                            onBack = BackAction(28, viewModel)
                            composerImpl.n0(onBack)
                        }
                        F7Controls.textButton("\u041d\u0430\u0437\u0430\u0434", onBack as () -> Unit, null, false, composerImpl, 6, 12)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as t2.p_2
                        composerImpl.c0(1727696155)
                        composerImpl.p(false)
                    }
                }
            }
            9 -> {
                // This branch draws nothing. The three call arguments are the edited title,
                // description and a note that may be null; they go with the captured card into a
                // CardSave, which moveCard receives along with the screen and false.
                val viewModel = firstCapture as BoardViewModel
                val screen = secondCapture as ModuleScreen
                val card = thirdCapture as BoardCard
                val title = first as String
                val description = second as String
                val note = third as String?
                viewModel.moveCard(screen, false, CardSave(viewModel, screen, card, title, description, note, 2))
            }
            10 -> catalogContent(first, second, third)
            11 -> {
                // Wraps an inner composable lambda, passed as first, in a box. The placeholder is
                // drawn before the lambda only for an empty query with no items.
                val query = thirdCapture as String
                val items = firstCapture as ArrayList<*>
                val placeholder = secondCapture as String
                val inner = first as Function2<Composer, Int, Any?>
                val composer = second as Composer
                val changed = third as Int
                // The fill bits come from h(inner) here, not from f().
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as t2.p_2).h(inner)) 4 else 2)
                } else {
                    changed
                }
                // Same 0x13 test as kind 7: value 18 with F() true skips to W().
                if ((dirty and 0x13) == 18 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val centerStart = h3.c_2.Z
                    val modifier = u1_2.h(h3.o_2.s, 26f)
                    val measurePolicy = q1.l.d(centerStart, false)
                    val keyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        m7.d_2.q(keyHash, composerImpl, keyHash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    // Both must be empty: query "" with items [] draws the placeholder with
                    // k0.k.x(14). A query of "a", or a single item, skips it.
                    if (query.length == 0 && items.isEmpty()) {
                        composerImpl.c0(1713533119)
                        e9_2.b(
                            placeholder, null, F7Colors.secondaryText, k0.k.x(14), null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 3072, 0, 131058
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(1713653244)
                        composerImpl.p(false)
                    }
                    // inner is always called, after the placeholder when there is one, with only
                    // bits 1 to 3 of dirty.
                    inner.invoke(composer, dirty and 0xe)
                    composerImpl.p(true)
                }
            }
            12 -> roomListContent(first, second, third)
            13 -> scheduledDateHeader(first, second, third)
            14 -> qrScannerContent(first, second, third)
            15 -> feedContent(first, second, third)
            else -> {
                // Draws the new-password form: a title, a password field bound to passwordState,
                // then a column of three buttons for save, an alternative action and dismiss.
                val passwordState = firstCapture as t2.u0_2<Any?>
                val viewModel = secondCapture as PasswordViewModel
                val onDismiss = thirdCapture as () -> Unit
                val composer = second as Composer
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val fillMaxSize = u1_2.c
                    val spacing = 16f
                    val modifier = q1.d_2.u(fillMaxSize, spacing, spacing)
                    val arrangement = q1.h_2.e
                    val centerHorizontally = h3.c_2.n0
                    val columnPolicy = q1.r_2.a(arrangement, centerHorizontally, composerImpl, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composerImpl, modifier)
                    val createNode = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = h4.g_2.e
                    t2.q_2.G(composerImpl, localMap, setLocalMap)
                    val setHash = h4.g_2.g
                    t2.q_2.y(composerImpl, keyHash, setHash)
                    val setHashWithNode = h4.g_2.h
                    t2.q_2.C(composerImpl, setHashWithNode)
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composerImpl, materialized, setModifier)
                    e9_2.d(
                        np.d_2.C(R.string.nc_set_new_password, composerImpl), null, 0L, 0L, w4.s_2.h0, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0, 262078
                    )
                    val companion = h3.o_2.s
                    q1.d_2.e(composerImpl, u1_2.h(companion, spacing))
                    val password = passwordState.value as String
                    // StateSetter gets passwordState and 5, and is rebuilt when f(passwordState)
                    // is true or Q() returns t2.l.a.
                    val stateChanged = composerImpl.f(passwordState)
                    var onPasswordChange = composerImpl.Q()
                    val empty = t2.l.a
                    if (stateChanged || onPasswordChange == empty) {
                        onPasswordChange = StateSetter(passwordState, 5)
                        composerImpl.n0(onPasswordChange)
                    }
                    o6_2.a(
                        password, onPasswordChange as (Any?) -> Unit, null, false, null, PasswordTexts.label, null,
                        null, null, null, true, 0, 0, null, null, composerImpl, 1572864, 12582912, 8257468
                    )
                    q1.d_2.e(composerImpl, u1_2.h(companion, spacing))
                    val fullWidth = u1_2.f(companion, 1.0f)
                    val buttonPadding = 8f
                    val buttonsModifier = q1.d_2.v(fullWidth, 0f, buttonPadding, 1)
                    val buttonsPolicy = q1.r_2.a(arrangement, centerHorizontally, composerImpl, 54)
                    val buttonsHash = composerImpl.T.hashCode()
                    val buttonsLocalMap = composerImpl.l()
                    val buttonsMaterialized = h3.a_2.c(composerImpl, buttonsModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, buttonsPolicy, setMeasurePolicy)
                    t2.q_2.G(composerImpl, buttonsLocalMap, setLocalMap)
                    // Here the button column's key hash goes through i2.e_2.q instead of the
                    // t2.q_2.y and C pair used for the outer column.
                    i2.e_2.q(buttonsHash, composerImpl, setHash, composerImpl, setHashWithNode)
                    t2.q_2.G(composerImpl, buttonsMaterialized, setModifier)
                    // All three inputs of the save callback are checked, each with its own h or f
                    // call joined by `or`, so every check runs on each pass.
                    val saveChanged = composerImpl.h(viewModel) or composerImpl.f(passwordState) or composerImpl.f(onDismiss)
                    var onSave = composerImpl.Q()
                    if (saveChanged || onSave == empty) {
                        onSave = ChatTask(viewModel, onDismiss, passwordState, 17)
                        composerImpl.n0(onSave)
                    }
                    // The third argument is true only for a non-blank password: "ab" gives true,
                    // while "" and "   " give false. length > 0 adds nothing beyond isBlank, which
                    // is already true for the empty string.
                    z6_2.l(
                        onSave as () -> Unit, null,
                        (passwordState.value as String).length > 0 && !(passwordState.value as String).isBlank(),
                        null, null, q1.l1_2(spacing, buttonPadding, spacing, buttonPadding), PasswordTexts.confirmLabel,
                        composerImpl, 817889280, 378
                    )
                    val smallSpacing = 4f
                    q1.d_2.e(composerImpl, u1_2.h(companion, smallSpacing))
                    // ViewModelCallback gets 19, viewModel and onDismiss, and is rebuilt when
                    // either of the last two changes.
                    val alternativeChanged = composerImpl.h(viewModel) or composerImpl.f(onDismiss)
                    var onAlternative = composerImpl.Q()
                    if (alternativeChanged || onAlternative == empty) {
                        onAlternative = ViewModelCallback(19, viewModel, onDismiss)
                        composerImpl.n0(onAlternative)
                    }
                    // This button and the dismiss button pass false where the save button passes
                    // its password test.
                    z6_2.l(
                        onAlternative as () -> Unit, null, false, null, null,
                        q1.l1_2(spacing, buttonPadding, spacing, buttonPadding), PasswordTexts.alternativeLabel,
                        composerImpl, 817889280, 382
                    )
                    q1.d_2.e(composerImpl, u1_2.h(companion, smallSpacing))
                    // DismissAction gets 1 and onDismiss, and is rebuilt only when f(onDismiss) is
                    // true or Q() returns t2.l.a.
                    val dismissChanged = composerImpl.f(onDismiss)
                    var onDismissClick = composerImpl.Q()
                    if (dismissChanged || onDismissClick == empty) {
                        onDismissClick = DismissAction(1, onDismiss)
                        composerImpl.n0(onDismissClick)
                    }
                    z6_2.l(
                        onDismissClick as () -> Unit, null, false, null, null,
                        q1.l1_2(spacing, buttonPadding, spacing, buttonPadding), PasswordTexts.dismissLabel,
                        composerImpl, 817889280, 382
                    )
                    // The first p(true) closes the button column and the second closes the outer
                    // column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
