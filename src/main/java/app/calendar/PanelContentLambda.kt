/*
 * Packs the arguments of one of four screens into untyped slots and, when invoked as a
 * three-argument function, renders that screen's composable content. Each public constructor fixes
 * a kind code (0 calendar drawer, 1 file list, 2 account panel, 3 detail scaffold) and stores its
 * arguments in its own slot order. invoke picks the stored composable lambda for the kind and
 * passes the receiver, Composer and change flags on to it. Each render method casts the slots back
 * to the types its constructor stored, so a constructor's slot order and its render method's casts
 * must be changed together.
 */
package app.calendar

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.action.IndexedViewModelAction
import app.auth.AuthSession
import app.compose.content.SheetMetrics
import app.detail.DetailCallback
import app.detail.DetailFooterSection
import app.detail.DetailHeader
import app.detail.DetailInfoSection
import app.detail.DetailLauncherSection
import app.detail.DetailMainSection
import app.detail.DetailStatusSection
import app.detail.DetailViewModel
import app.drawer.ScopedDrawerAction
import app.files.FileGridContent
import app.files.FileItemAction
import app.files.FileListContent
import app.files.FilesEmptyState
import app.files.FilesUiState
import app.files.FilesViewModel
import app.files.ViewMode
import app.functions.ValueCallback2
import ru.torvanex.pelrotra.mobile.R
import app.panel.PanelLinkAction
import app.panel.PanelMenuItem
import app.profile.OpenProfileAction
import app.screen.ScreenHost
import app.state.MutableStateAction
import app.ui.compose2.Palette as ThemeColors
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a generic slot whose meaning depends on kind; for example third holds the
 * CoroutineScope for kind 0 but the file list for kind 1. The primary constructor is private, so
 * only the four constructors below set kind, to 0, 1, 2 or 3.
 */
class PanelContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val context: Any?,
    val sixth: Any?,
    val seventh: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 2, the account panel: the arguments fill the slots in parameter order, except that
     * context goes to the context slot between fifth and sixth, which is where renderPanel reads
     * it.
     */
    constructor(context: Context, first: String, second: () -> Unit, third: () -> Unit, fourth: String, fifth: () -> Unit, sixth: MutableState<String>, seventh: MutableState<Boolean>) : this(
        2, first, second, third, fourth, fifth, context, sixth, seventh
    )

    /**
     * Kind 3, the detail scaffold: the launchers are stored out of order (firstLauncher in
     * seventh, secondLauncher in fourth, thirdLauncher in fifth, fourthLauncher in sixth), and
     * paddingContent reads them back from those same slots.
     */
    constructor(
        uri: Uri,
        controller: ScreenHost,
        viewModel: DetailViewModel,
        firstLauncher: ManagedActivityResultLauncher<*, *>,
        secondLauncher: ManagedActivityResultLauncher<*, *>,
        thirdLauncher: ManagedActivityResultLauncher<*, *>,
        fourthLauncher: ManagedActivityResultLauncher<*, *>,
        context: Context
    ) : this(
        3, uri, controller, viewModel, secondLauncher, thirdLauncher, context, fourthLauncher, firstLauncher
    )

    /**
     * Kind 0, the calendar drawer: uiState goes to sixth and launcher to seventh, the reverse of
     * their parameter order, as calendarContent expects.
     */
    constructor(
        session: AuthSession,
        calendar: CalendarViewModel,
        scope: CoroutineScope,
        drawerState: SheetMetrics,
        navigate: ValueCallback2,
        context: Context,
        launcher: d.j_2,
        uiState: MutableState<CalendarUiState>
    ) : this(
        0, session, calendar, scope, drawerState, navigate, context, uiState, launcher
    )

    /**
     * Kind 1, the file list: session and viewModel swap places (session in first, viewModel in
     * second), secondaryState takes the context slot and uiState sits in sixth, matching the casts
     * in listContent.
     */
    constructor(
        viewModel: FilesViewModel,
        session: AuthSession,
        files: List<*>,
        uiState: MutableState<FilesUiState>,
        listState: LazyListState,
        viewMode: MutableState<ViewMode>,
        secondaryState: MutableState<*>,
        tertiaryState: MutableState<*>
    ) : this(
        1, session, viewModel, files, listState, viewMode, secondaryState, uiState, tertiaryState
    )

    /**
     * The four content lambdas are created once per instance, so repeated invoke calls hand over
     * the same lambda object for a given kind.
     */
    private val drawerSheetContent: @Composable ColumnScope.() -> Unit = { calendarContent() }

    private val refreshBoxContent: @Composable BoxScope.() -> Unit = { listContent() }

    private val panelContent: @Composable ColumnScope.() -> Unit = { renderPanel() }

    private val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingContent(it) }

    /**
     * Any kind other than 0, 1 or 2 falls to the scaffold content; p1 is the layout receiver
     * (ColumnScope or BoxScope) or, for the scaffold, the PaddingValues, and all three arguments
     * are passed through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        val content: Any = when (kind) {
            0 -> drawerSheetContent
            1 -> refreshBoxContent
            2 -> panelContent
            else -> scaffoldContent
        }
        // A composable lambda is compiled to a function of (receiver, composer, change flags); it is a
        // ComposableLambda, whose Function3 Kotlin's function-type cast does not accept.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ColumnScope.renderPanel() {
        // Slots are read back as the kind 2 constructor stored them; displayName is only read, and
        // reading its value below makes the panel recompose when the name changes.
        val ctx = context as Context
        val url = first as String
        val onClose = second as () -> Unit
        val onLogout = third as () -> Unit
        val profileUrl = fourth as String
        val onScanQr = fifth as () -> Unit
        val displayName = sixth as State<String>
        val showAbout = seventh as MutableState<Boolean>
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                // First character of the name in upper case, or a question mark when the name is
                // empty; for example a name starting with a lowercase k shows K.
                val initial = displayName.value.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
                Text(
                    text = initial,
                    color = ThemeColors.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Keyed on every input the action captures, so the profile action is rebuilt only when
            // one of them changes, not on each recomposition.
            val openProfile = remember(ctx, url, onClose, profileUrl) {
                OpenProfileAction(ctx, onClose, profileUrl, url)
            }
            // weight(1f) gives the name column the width left after the 44dp avatar and the 40dp
            // scan button; clip comes before clickable so the press ripple follows the rounded
            // corners.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = openProfile)
                    .padding(vertical = 2.dp)
            ) {
                // A single line with ellipsis keeps a long name from pushing the scan button out
                // of the row.
                Text(
                    text = displayName.value,
                    color = ThemeColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u043f\u0440\u043e\u0444\u0438\u043b\u044c",
                    color = ThemeColors.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The scan button pairs onClose with onScanQr in one CombinedAction; the logout item
            // below pairs onClose with onLogout in the same class, with code 19 instead of 18.
            val scanQr = remember(onClose, onScanQr) { CombinedAction(onClose, onScanQr, 18) }
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(ThemeColors.surfaceVariant)
                    .clickable(onClick = scanQr),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.QrCodeScanner,
                    contentDescription = "\u0421\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u0442\u044c QR \u0431\u0440\u0430\u0443\u0437\u0435\u0440\u0430",
                    modifier = Modifier.size(22.dp),
                    tint = ThemeColors.iconTint
                )
            }
        }
        // A 10dp gap, a half-transparent divider and a 4dp gap separate the header row from the
        // menu items.
        Spacer(Modifier.height(10.dp))
        HorizontalDivider(color = ThemeColors.outline.copy(alpha = 0.5f))
        Spacer(Modifier.height(4.dp))
        // The first three items use the same action class and the same inputs, and differ only in
        // the index 0, 1 or 2 passed to PanelLinkAction.
        PanelMenuItem(
            Icons.Filled.TaskAlt,
            "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0441\u0442\u0430\u0442\u0443\u0441",
            onClick = remember(ctx, url, onClose) { PanelLinkAction(onClose, ctx, url, 0) }
        )
        PanelMenuItem(
            Icons.Filled.Person,
            "\u041b\u0438\u0447\u043d\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
            onClick = remember(ctx, url, onClose) { PanelLinkAction(onClose, ctx, url, 1) }
        )
        PanelMenuItem(
            Icons.Filled.Group,
            "\u0423\u0447\u0451\u0442\u043d\u044b\u0435 \u0437\u0430\u043f\u0438\u0441\u0438",
            onClick = remember(ctx, url, onClose) { PanelLinkAction(onClose, ctx, url, 2) }
        )
        // This remember has no keys, so the action is built on first composition and keeps the
        // showAbout state captured then.
        PanelMenuItem(
            Icons.Outlined.Info,
            "\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435 \u0438 \u0447\u0442\u043e \u043d\u043e\u0432\u043e\u0433\u043e",
            onClick = remember { MutableStateAction(showAbout, 19) }
        )
        // Logout is the only item given an explicit colour, the theme's error colour.
        PanelMenuItem(
            Icons.AutoMirrored.Filled.Logout,
            "\u0412\u044b\u0439\u0442\u0438",
            ThemeColors.error,
            onClick = remember(onClose, onLogout) { CombinedAction(onClose, onLogout, 19) }
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ColumnScope.calendarContent() {
        // The state passed to CalendarScreen comes from the uiState slot, while the period title
        // below is derived from calendar.uiState, so the two are read from separate state holders.
        val session = first as AuthSession
        val calendar = second as CalendarViewModel
        val scope = third as CoroutineScope
        val drawerState = fourth as DrawerState
        val navigate = fifth as (Any?) -> Unit
        val ctx = context as Context
        val launcher = seventh as d.j_2
        val uiState = sixth as State<CalendarUiState>
        val state = uiState.value
        val locale = CalendarViewModel.locale
        val current = calendar.uiState.value
        // date is a local copy of the selected day; the week branch moves this copy back and
        // leaves the view model's state untouched.
        var date = current.selectedDay
        // Example for the week branch: a selected Thursday has dayOfWeek 4, so the loop steps back
        // three days to Monday; end falls six days later on Sunday, and the title shows Monday's
        // day and short month, a dash, then Sunday's day, short month and year.
        val periodTitle = when (current.viewMode) {
            CalendarViewMode.DAY, CalendarViewMode.MONTH ->
                date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", locale))
            CalendarViewMode.WEEK -> {
                // Step back to the Monday that starts the week.
                while (date.dayOfWeek.value != 1) {
                    // The loop runs at most six times, because dayOfWeek values run from 1 for
                    // Monday to 7 for Sunday.
                    date = date.minusDays(1L)
                }
                // end is the Sunday of the same week, so a week that crosses a month or year
                // boundary shows both months but only the end date's year.
                val end = date.plusDays(6L)
                date.format(DateTimeFormatter.ofPattern("d MMM", locale)) + " \u2013 " +
                    end.format(DateTimeFormatter.ofPattern("d MMM yyyy", locale))
            }
            // Year mode shows only the year number; list mode shows a fixed heading that does not
            // depend on the selected day.
            CalendarViewMode.YEAR -> current.year.toString()
            CalendarViewMode.LIST ->
                "\u041f\u0440\u0435\u0434\u0441\u0442\u043e\u044f\u0449\u0438\u0435 \u0441\u043e\u0431\u044b\u0442\u0438\u044f"
        }
        // The arguments are positional and must follow CalendarScreen's parameter order (the drawer).
        // The remember keys rebuild each action only when its captured inputs change.
        CalendarScreen(
            session,
            state,
            periodTitle,
            calendar::previousPeriod,
            calendar::nextPeriod,
            calendar::openDatePicker,
            remember(calendar) { CalendarViewModelAction(calendar, 0) },
            calendar::goToToday,
            calendar::setViewMode,
            remember(scope, drawerState, navigate) { ScopedDrawerAction(scope, navigate, drawerState, 13) },
            calendar::toggleCalendarVisibility,
            remember(navigate, calendar) { NavigateCalendarAction(navigate, calendar, 0) },
            remember(navigate, calendar) { NavigateCalendarAction(navigate, calendar, 1) },
            remember(navigate, calendar) { NavigateCalendarAction(navigate, calendar, 2) },
            remember(navigate, calendar) { NavigateCalendarAction(navigate, calendar, 3) },
            remember(navigate, calendar) { NavigateCalendarAction(navigate, calendar, 4) },
            remember(ctx, launcher, calendar) { CalendarContextAction(calendar, ctx, launcher, 1) },
            remember(navigate, scope, drawerState, calendar) {
                // The select action captures navigate, scope, calendar and drawerState, so a
                // change in any of the four keys gives CalendarScreen a new callback instance.
                CalendarDrawerSelectAction(navigate, scope, calendar, drawerState, 1)
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun BoxScope.listContent() {
        // Slots are read as the kind 1 constructor stored them; viewMode is only read, while
        // uiState, secondaryState and tertiaryState are passed on as mutable state to the content
        // builders.
        val session = first as AuthSession
        val viewModel = second as FilesViewModel
        val files = third as List<*>
        val listState = fourth as LazyListState
        val viewMode = fifth as State<ViewMode>
        val secondaryState = context as MutableState<*>
        val uiState = sixth as MutableState<FilesUiState>
        val tertiaryState = seventh as MutableState<*>
        // The grid and the list content share this item action, which is rebuilt only when
        // viewModel or session changes.
        val onItemAction = remember(viewModel, session) { FileItemAction(viewModel, session, 0) }
        // The empty state requires no files, no load in progress, and a null or blank error; with
        // a non-blank error the code falls through and draws an empty grid or list instead.
        if (files.isEmpty() && !uiState.value.isLoading) {
            val error = uiState.value.error
            if (error == null || error.isBlank()) {
                // A non-blank search query selects one title and a message that embeds the query
                // text; a blank query selects the other pair of texts.
                val noQuery = uiState.value.searchQuery.isBlank()
                FilesEmptyState(
                    if (!noQuery) {
                        "\u041d\u0435\u0442 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u043e\u0432 \u043f\u043e\u0438\u0441\u043a\u0430"
                    } else {
                        "\u041f\u0430\u043f\u043a\u0430 \u043f\u0443\u0441\u0442\u0430"
                    },
                    if (!noQuery) {
                        "\u041f\u043e \u0437\u0430\u043f\u0440\u043e\u0441\u0443 \u00ab" + uiState.value.searchQuery +
                            "\u00bb \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e"
                    } else {
                        "\u0417\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u043a\u043e\u043d\u0442\u0435\u043d\u0442 \u0438\u043b\u0438 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u0443\u0439\u0442\u0435 \u0435\u0433\u043e \u0441\u0432\u043e\u0438\u043c\u0438 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430\u043c\u0438"
                    },
                    null
                )
                // Returning here skips both the grid and the list, so the empty state is the only
                // thing drawn in the box.
                return
            }
        }
        // Grid mode uses two fixed columns with 12dp gaps in both directions and does not use
        // listState; only the list mode is bound to that scroll state.
        if (viewMode.value == ViewMode.Grid) {
            // The grid content is rebuilt only when one of these keys changes; secondaryState is
            // captured but is not a key.
            val gridContent = remember(files, session, uiState, viewModel, onItemAction) {
                FileGridContent(files, session, viewModel, onItemAction, uiState, secondaryState)
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = gridContent
            )
        } else {
            // The list builder also receives tertiaryState, which the grid builder does not get.
            val listItems = remember(files, session, uiState, viewModel, onItemAction) {
                FileListContent(files, session, viewModel, onItemAction, uiState, secondaryState, tertiaryState)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                content = listItems
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun paddingContent(paddingValues: PaddingValues) {
        // Each launcher is read from the slot the detail constructor put it in, which does not
        // follow the slot order.
        val uri = first as Uri
        val controller = second as ScreenHost
        val viewModel = third as DetailViewModel
        val firstLauncher = seventh as ManagedActivityResultLauncher<*, *>
        val secondLauncher = fourth as ManagedActivityResultLauncher<*, *>
        val thirdLauncher = fifth as ManagedActivityResultLauncher<*, *>
        val fourthLauncher = sixth as ManagedActivityResultLauncher<*, *>
        val ctx = context as Context
        // background comes before padding, so the default colour also fills the top and bottom
        // inset areas; horizontal padding is fixed at zero and only the scaffold's top and bottom
        // insets apply, and verticalScroll comes last so the whole stack of sections scrolls.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.bg_default))
                .padding(
                    start = 0.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 0.dp,
                    bottom = paddingValues.calculateBottomPadding()
                )
                .then(Modifier.fillMaxSize())
                .verticalScroll(rememberScrollState())
        ) {
            DetailHeader(uri)
            // The callback and the action are both keyed only on viewModel, so they are rebuilt
            // only when a different view model is passed in.
            val callback = remember(viewModel) { DetailCallback(viewModel, 6) }
            val action = remember(viewModel) { IndexedViewModelAction(6, viewModel) }
            // DetailMainSection receives the first three launchers, and the fourth goes to
            // DetailLauncherSection; the sections appear on screen in the order they are called
            // here.
            DetailMainSection(controller, callback, firstLauncher, secondLauncher, thirdLauncher, action, uri)
            DetailInfoSection(viewModel)
            DetailLauncherSection(fourthLauncher, ctx, viewModel)
            DetailStatusSection(viewModel)
            DetailFooterSection(viewModel, ctx)
        }
    }
}
