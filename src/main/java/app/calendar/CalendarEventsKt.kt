/*
 * Builds the app's calendar tab as Compose UI around one CalendarViewModel. The Boolean-callback
 * EventsScreen gets the view model and wraps onInfoAction so that unauthorized is reset first,
 * then delegates to the composer-level EventsScreen. That function collects uiState, registers
 * three result launchers, passes keyed lambdas for the drawer, session, account and folder, shows
 * every dialog whose flag is set in the collected state, groups events by day and hands all of it
 * to y5_2.c. Its callbacks are stored through the composer and rebuilt only when one of their
 * inputs' checks returns true, and many are ReferenceInvoker, EventEditorActionRef or
 * ResultHandler objects bound to the view model by an integer selector. DaySection draws one date
 * heading and, below it, either a fixed empty-day message or a spaced list of that day's events.
 */
@file:JvmName("CalendarEventsKt")
@file:JvmMultifileClass

package app.calendar

import kotlinx.coroutines.flow.update
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.CalendarAttendeeData
import app.account.CalendarEventData
import app.auth.AuthSession
import app.ui3.DispatchingLambda
import app.background.ReferenceInvoker as BiReferenceInvoker
import app.background.EventEditorActionRef as DiscoverSlideInvoker
import app.background.ReferenceInvoker
import app.compat2.AppUtils
import app.ui.compose2.ActionButtonContent
import app.ui.compose2.CalendarScreenEvent
import app.ui.compose2.DismissOnBack
import app.ui.compose2.ThemeColors
import app.ui.compose2.ToggleSwitchLambda
import app.ui4.ComposeFunctionLambda
import app.ui4.ComposeSwitchLambda
import app.ui5.ScreenContentLambda
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.y5_2

/**
 * Each cached value passes a content object with its own selector, false and a fixed integer key
 * to b3.j_2, once when the file's class is initialized; ComposeFunctionLambda selectors run 8
 * through 29 and ActionButtonContent selectors 16 through 25, each appearing once in this list.
 */
val cachedLambdaA = b3.j_2(ComposeFunctionLambda(8, 0.toByte()), false, -747431386)

val cachedLambdaB = b3.j_2(ActionButtonContent(16), false, 422783484)

val cachedLambdaC = b3.j_2(ComposeFunctionLambda(9, 0.toByte()), false, -1991096191)

val cachedLambdaD = b3.j_2(ActionButtonContent(17), false, 1286654138)

val cachedLambdaE = b3.j_2(ComposeFunctionLambda(11, 0.toByte()), false, 1130568895)

val cachedLambdaF = b3.j_2(ActionButtonContent(21), false, -1208614189)

val cachedLambdaG = b3.j_2(ActionButtonContent(22), false, 2142358289)

val cachedLambdaH = b3.j_2(ComposeFunctionLambda(19, 0.toByte()), false, -138452180)

val cachedLambdaI = b3.j_2(ComposeFunctionLambda(20, 0.toByte()), false, -610449589)

val cachedLambdaJ = b3.j_2(ComposeFunctionLambda(21, 0.toByte()), false, -676246472)

val cachedLambdaK = b3.j_2(ActionButtonContent(23), false, -1254097016)

val cachedLambdaL = b3.j_2(ComposeFunctionLambda(22, 0.toByte()), false, 24306003)

val cachedLambdaM = b3.j_2(ComposeFunctionLambda(23, 0.toByte()), false, 577787304)

val cachedLambdaN = b3.j_2(ComposeFunctionLambda(17, 0.toByte()), false, -438164885)

val cachedLambdaO = b3.j_2(ComposeFunctionLambda(24, 0.toByte()), false, 2018614815)

val cachedLambdaP = b3.j_2(ComposeFunctionLambda(25, 0.toByte()), false, 646137378)

val cachedLambdaQ = b3.j_2(ComposeFunctionLambda(26, 0.toByte()), false, -1228446311)

val cachedLambdaR = b3.j_2(ActionButtonContent(24), false, -1810312334)

val cachedLambdaS = b3.j_2(ActionButtonContent(25), false, -584114367)

val cachedLambdaT = b3.j_2(ComposeFunctionLambda(27, 0.toByte()), false, -1266148045)

val cachedLambdaU = b3.j_2(ComposeFunctionLambda(28, 0.toByte()), false, 74283204)

val cachedLambdaV = b3.j_2(ComposeFunctionLambda(29, 0.toByte()), false, 656479828)

val cachedLambdaW = b3.j_2(ComposeFunctionLambda(10, 0.toByte()), false, -939764077)

val cachedLambdaX = b3.j_2(ActionButtonContent(18), false, -1556377201)

val cachedLambdaY = b3.j_2(ActionButtonContent(19), false, -449212328)

val cachedLambdaZ = b3.j_2(ComposeFunctionLambda(12, 0.toByte()), false, 2053947003)

val cachedLambdaAa = b3.j_2(ComposeFunctionLambda(13, 0.toByte()), false, 225931029)

val cachedLambdaBb = b3.j_2(ComposeFunctionLambda(14, 0.toByte()), false, -1160960706)

val cachedLambdaCc = b3.j_2(ComposeFunctionLambda(15, 0.toByte()), false, -849569635)

val cachedLambdaDd = b3.j_2(ActionButtonContent(20), false, -347418349)

val cachedLambdaEe = b3.j_2(ComposeFunctionLambda(16, 0.toByte()), false, -1291072068)

val cachedLambdaFf = b3.j_2(ComposeFunctionLambda(18, 0.toByte()), false, -1334433174)

/** The calendar tab as the main screen composes it (a composable over the compiled screen, under its own JVM name). */
@JvmName("CalendarTab")
@androidx.compose.runtime.Composable
fun EventsScreen(session: AuthSession, modifier: Modifier, accountId: String, initialFolder: Int, toolbarRight: Boolean, onOpenSidebar: (Boolean) -> Unit, onDeleteAction: () -> Unit, onInfoAction: () -> Unit) {
    // The screen's view model outlives the sign-out onInfoAction starts: the flag is cleared as it is handed on, or the
    // next sign-in ends at once.
    val context = androidx.compose.ui.platform.LocalContext.current
    // This overload needs the view model only so its info callback can reset unauthorized; it
    // obtains it through androidx viewModel with ViewModelFactory(context), not through the l7 and
    // u5 calls the other overload makes.
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<CalendarViewModel>(factory = ViewModelFactory(context))
    // onOpenSidebar is adapted to the (Any?) -> Unit form by casting the argument to Boolean, so a
    // non-Boolean value throws ClassCastException; i is passed as 0, so the other overload fills
    // every parameter's bit group itself.
    EventsScreen(session, modifier, accountId, initialFolder, toolbarRight, { onOpenSidebar(it as Boolean) }, onDeleteAction, {
        // update reads the current value and compare-and-sets the copy, retrying on conflict, so a
        // state write made concurrently elsewhere is not overwritten; only unauthorized changes.
        viewModel.uiState.update { it.copy(unauthorized = false) }
        onInfoAction()
    }, androidx.compose.runtime.currentComposer, 0)
}

/**
 * Composer-level body of the calendar tab: i carries three bits per parameter in argument order
 * (authSession at 0x6, modifier at 0x30, up to onInfoAction at 0xc00000), and any group left zero
 * is filled below from composerImpl's checks. The derived flag decides whether the body runs at
 * all and which stored callbacks must be rebuilt; the dialogs are driven entirely by the collected
 * uiState, and the callbacks call into viewModel2.
 */
@Suppress("UNCHECKED_CAST")
fun EventsScreen(
    authSession: AuthSession,
    modifier: Modifier,
    accountId: String,
    initialFolder2: Int,
    toolbarRight: Boolean,
    onOpenSidebar: (Any?) -> Unit,
    onDeleteAction: () -> Unit,
    onInfoAction: () -> Unit,
    composer: Composer?,
    i: Int
) {
    // A composer that is null or of another class fails this cast and throws.
    val composerImpl = composer as t2.p_2
    composerImpl.e0(-1627536480)
    // Worked case: with i = 0 and every check returning false, the groups hold 2, 16, 128, 1024,
    // 8192, 65536, 524288 and 4194304, so flag is 4793490; a check returning true puts the doubled
    // value in that group instead, for example 4 rather than 2 for authSession.
    var flag = if ((i and 6) == 0) {
        (if (composerImpl.h(authSession)) 4 else 2) or i
    } else {
        // When i already sets authSession's group, flag starts as i unchanged; in both branches
        // every bit of i stays in flag.
        i
    }
    // Each later parameter owns the next three-bit group and is checked only when the caller left
    // that group zero; the Int and Boolean arguments go through d and g, the others through f or
    // h.
    if ((i and 0x30) == 0) {
        flag = flag or if (composerImpl.f(modifier)) 32 else 16
    }
    if ((i and 0x180) == 0) {
        flag = flag or if (composerImpl.f(accountId)) 256 else 128
    }
    if ((i and 0xc00) == 0) {
        flag = flag or if (composerImpl.d(initialFolder2)) 2048 else 1024
    }
    if ((i and 0x6000) == 0) {
        flag = flag or if (composerImpl.g(toolbarRight)) 16384 else 8192
    }
    if ((i and 0x30000) == 0) {
        flag = flag or if (composerImpl.h(onOpenSidebar)) 131072 else 65536
    }
    if ((i and 0x180000) == 0) {
        flag = flag or if (composerImpl.h(onDeleteAction)) 1048576 else 524288
    }
    if ((i and 0xc00000) == 0) {
        flag = flag or if (composerImpl.h(onInfoAction)) 8388608 else 4194304
    }
    // The mask keeps bits 0 and 1 and the lower bit of each group, so it yields 4793490 only when
    // bit 0 is clear and every group has its 2, 16, 128 and so on bit set. Example: with i = 0, a
    // true check for accountId puts 256 in its group, the 128 bit is missing and the body runs.
    // When the test passes and F() returns true, only W() is called and no dialog, launcher or
    // event grouping below is reached.
    if ((flag and 0x492493) == 4793490 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The value read through j is cast to Context; it feeds the factory, the import callback,
        // the device-calendar callbacks and the drawer content.
        val context = composerImpl.j(i4.o0_2.b) as Context
        val factory = ViewModelFactory(context)
        composerImpl.d0(1729797275)
        // A missing owner stops composition with IllegalStateException instead of creating a view
        // model with no owner.
        val currentOrThrow = l7.a_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Only an owner that is an androidx.lifecycle.r_2 supplies its own extras through e(); any
        // other owner gets k7.a_2.b.
        val defaultViewModelCreationExtras = if (currentOrThrow is androidx.lifecycle.r_2) currentOrThrow.e() else k7.a_2.b
        val viewModel = u5.c_2.z(CalendarViewModel::class, currentOrThrow, factory, defaultViewModelCreationExtras, composerImpl)
        composerImpl.p(false)
        val viewModel2 = viewModel as CalendarViewModel
        // Every later currentState call reads this holder again, so each dialog check and each
        // value passed down sees the state as it is at that read.
        val collectAsStateWithLifecycle = t2.q_2.p(viewModel2.uiState, composerImpl)
        // Three launchers follow, each from cd.a_2.K with a contract object and a stored callback:
        // the permission one (contract selector 5, ResultHandler selector 0), the import one
        // (contract selector 1, a context-bound androidx.lifecycle.l1_2) and the attachment one
        // (contract selector 1, ResultHandler selector 1).
        val permissionsContract = f7.g0_2(5)
        val changed = composerImpl.h(viewModel2)
        var valueFor = composerImpl.Q()
        val dummy = t2.l.a
        // Pattern used for every stored callback in this function: the object returned by Q() is
        // reused unless a checked input returns true or Q() returned the dummy t2.l.a, and only
        // then is a new object built and handed to n0; rebuilding on the viewModel2 check keeps
        // callbacks from holding a view model that has been replaced.
        if (changed || valueFor === dummy) {
            valueFor = ResultHandler(viewModel2, 0)
            composerImpl.n0(valueFor)
        }
        val permissionLauncher = cd.a_2.K(permissionsContract, valueFor as (Any?) -> Unit, composerImpl)
        val importContract = f7.g0_2(1)
        // Both context and viewModel2 are checked because the l1_2 callback captures both.
        val changed2 = composerImpl.h(context) or composerImpl.h(viewModel2)
        var valueFor2 = composerImpl.Q()
        if (changed2 || valueFor2 === dummy) {
            valueFor2 = androidx.lifecycle.l1_2(23, context, viewModel2)
            composerImpl.n0(valueFor2)
        }
        val importLauncher = cd.a_2.K(importContract, valueFor2 as (Any?) -> Unit, composerImpl)
        val attachmentContract = f7.g0_2(1)
        val changed4 = composerImpl.h(viewModel2)
        var valueFor4 = composerImpl.Q()
        if (changed4 || valueFor4 === dummy) {
            valueFor4 = ResultHandler(viewModel2, 1)
            composerImpl.n0(valueFor4)
        }
        val attachmentLauncher = cd.a_2.K(attachmentContract, valueFor4 as (Any?) -> Unit, composerImpl)
        // The same drawerState object is checked by f in the toggle and sidebar blocks and is also
        // passed to the drawer content and to y5_2.c.
        val drawerState = y5_2.e(composerImpl)
        var valueFor5 = composerImpl.Q()
        // No input is checked here, so the t2.z_2 holder and the scope from t2.q_2.r are created
        // only when Q() returns the dummy and are then kept across passes.
        if (valueFor5 === dummy) {
            val scope = t2.q_2.r(composerImpl)
            val canceller = t2.z_2(scope)
            composerImpl.n0(canceller)
            valueFor5 = canceller
        }
        // The scope in field s of that held object is the one DrawerContentLambda receives.
        val coroutineScope = (valueFor5 as t2.z_2).s
        // toolbarRightFlag isolates toolbarRight's group; it equals 16384 when the g check above
        // returned true, and otherwise a rebuild depends on the f check on drawerState.
        val toolbarRightFlag = flag and 0xe000
        val cond3 = (toolbarRightFlag == 16384) or composerImpl.f(drawerState)
        var valueFor7 = composerImpl.Q()
        if (cond3 || valueFor7 === dummy) {
            valueFor7 = ToggleSwitchLambda(toolbarRight, drawerState, null, 1)
            composerImpl.n0(valueFor7)
        }
        // toolbarRight is the key here, and the stored ToggleSwitchLambda holds both toolbarRight
        // and drawerState, which is why either input forces a new object.
        t2.q_2.g(composerImpl, toolbarRight, valueFor7 as Function2<Any?, Any?, Any?>)
        // The onOpenSidebar group (0x70000 equal to 131072) is also tested because
        // SwitchedContentLambda captures that callback as well as drawerState and toolbarRight.
        val cond4 = (toolbarRightFlag == 16384) or composerImpl.f(drawerState) or ((flag and 0x70000) == 131072)
        var valueFor8 = composerImpl.Q()
        if (cond4 || valueFor8 === dummy) {
            valueFor8 = SwitchedContentLambda(0, drawerState, onOpenSidebar, null, toolbarRight)
            composerImpl.n0(valueFor8)
        }
        t2.q_2.g(composerImpl, drawerState, valueFor8 as Function2<Any?, Any?, Any?>)
        // The three session fields are passed as separate keys next to the o_2 callback with
        // selector 9, which captures viewModel2 and authSession; a new authSession is caught by
        // the h check even when the three fields are equal.
        val serverUrl = authSession.serverUrl
        val username = authSession.username
        val davUserId = authSession.davUserId
        val cond5 = composerImpl.h(viewModel2) or composerImpl.h(authSession)
        var valueFor9 = composerImpl.Q()
        if (cond5 || valueFor9 === dummy) {
            valueFor9 = androidx.lifecycle.o_2(viewModel2, authSession, null, 9)
            composerImpl.n0(valueFor9)
        }
        t2.q_2.h(serverUrl, username, davUserId, valueFor9 as Function2<Any?, Any?, Any?>, composerImpl)
        // accountId's group (0x380 equal to 256) and onDeleteAction's group (0x380000 equal to
        // 1048576) are tested alongside the view model and session, since CalendarActionCoroutine
        // captures all four; accountId is its key.
        val cond6 = ((flag and 0x380) == 256) or composerImpl.h(viewModel2) or composerImpl.h(authSession) or
            ((flag and 0x380000) == 1048576)
        var valueFor10 = composerImpl.Q()
        if (cond6 || valueFor10 === dummy) {
            valueFor10 = CalendarActionCoroutine(accountId, viewModel2, authSession, onDeleteAction, null, 0)
            composerImpl.n0(valueFor10)
        }
        t2.q_2.g(composerImpl, accountId, valueFor10 as Function2<Any?, Any?, Any?>)
        // initialFolder2's group is 0x1c00, and 2048 marks a true check, so a new folder number
        // gives a new LoadThreadsCoroutine under the new key.
        val cond7 = ((flag and 0x1c00) == 2048) or composerImpl.h(viewModel2)
        var valueFor11 = composerImpl.Q()
        if (cond7 || valueFor11 === dummy) {
            valueFor11 = LoadThreadsCoroutine(initialFolder2, viewModel2, null)
            composerImpl.n0(valueFor11)
        }
        t2.q_2.g(composerImpl, initialFolder2, valueFor11 as Function2<Any?, Any?, Any?>)
        // infoRequested is the key for InfoRequestCoroutine, which holds onInfoAction and the
        // state holder; the mask 0x1c00000 yields 8388608 when onInfoAction's check returned true.
        val infoRequested = currentState(collectAsStateWithLifecycle).infoRequested
        val cond12 = composerImpl.f(collectAsStateWithLifecycle) or ((flag and 0x1c00000) == 8388608)
        var valueFor12 = composerImpl.Q()
        if (cond12 || valueFor12 === dummy) {
            valueFor12 = InfoRequestCoroutine(onInfoAction, collectAsStateWithLifecycle, null, 0)
            composerImpl.n0(valueFor12)
        }
        t2.q_2.g(composerImpl, infoRequested, valueFor12 as Function2<Any?, Any?, Any?>)
        // Back presses close whichever overlay is currently open.
        val detailsOpen = currentState(collectAsStateWithLifecycle).eventDetail != null
        val changed13 = composerImpl.h(viewModel2)
        var valueFor13 = composerImpl.Q()
        if (changed13 || valueFor13 === dummy) {
            // DiscoverSlideInvoker is app.background.EventEditorActionRef under an import alias;
            // its selectors 2 through 29 are each used once in this function.
            valueFor13 = DiscoverSlideInvoker(viewModel2, 2)
            composerImpl.n0(valueFor13)
        }
        // DismissOnBack is called for all eight flags on every pass, open or not, with selectors 2
        // to 9 in this order; each flag comes from its own currentState read.
        DismissOnBack(detailsOpen, valueFor13 as () -> Unit, composerImpl, 0)
        val editorOpen = currentState(collectAsStateWithLifecycle).createDialogOpen
        val changed14 = composerImpl.h(viewModel2)
        var valueFor14 = composerImpl.Q()
        if (changed14 || valueFor14 === dummy) {
            valueFor14 = DiscoverSlideInvoker(viewModel2, 3)
            composerImpl.n0(valueFor14)
        }
        DismissOnBack(editorOpen, valueFor14 as () -> Unit, composerImpl, 0)
        val importOpen = currentState(collectAsStateWithLifecycle).importDialogVisible
        val changed15 = composerImpl.h(viewModel2)
        var valueFor15 = composerImpl.Q()
        if (changed15 || valueFor15 === dummy) {
            valueFor15 = DiscoverSlideInvoker(viewModel2, 4)
            composerImpl.n0(valueFor15)
        }
        DismissOnBack(importOpen, valueFor15 as () -> Unit, composerImpl, 0)
        val deviceDialogOpen = currentState(collectAsStateWithLifecycle).deviceCalendarDialogVisible
        val changed16 = composerImpl.h(viewModel2)
        var valueFor16 = composerImpl.Q()
        if (changed16 || valueFor16 === dummy) {
            valueFor16 = DiscoverSlideInvoker(viewModel2, 5)
            composerImpl.n0(valueFor16)
        }
        DismissOnBack(deviceDialogOpen, valueFor16 as () -> Unit, composerImpl, 0)
        val pickerOpen = currentState(collectAsStateWithLifecycle).calendarPickerVisible
        val changed17 = composerImpl.h(viewModel2)
        var valueFor17 = composerImpl.Q()
        if (changed17 || valueFor17 === dummy) {
            valueFor17 = DiscoverSlideInvoker(viewModel2, 6)
            composerImpl.n0(valueFor17)
        }
        DismissOnBack(pickerOpen, valueFor17 as () -> Unit, composerImpl, 0)
        val infoListOpen = currentState(collectAsStateWithLifecycle).infoListVisible
        val changed18 = composerImpl.h(viewModel2)
        var valueFor18 = composerImpl.Q()
        if (changed18 || valueFor18 === dummy) {
            valueFor18 = DiscoverSlideInvoker(viewModel2, 7)
            composerImpl.n0(valueFor18)
        }
        DismissOnBack(infoListOpen, valueFor18 as () -> Unit, composerImpl, 0)
        val settingsOpen = currentState(collectAsStateWithLifecycle).createBookOpen
        val changed19 = composerImpl.h(viewModel2)
        var valueFor19 = composerImpl.Q()
        if (changed19 || valueFor19 === dummy) {
            valueFor19 = DiscoverSlideInvoker(viewModel2, 8)
            composerImpl.n0(valueFor19)
        }
        DismissOnBack(settingsOpen, valueFor19 as () -> Unit, composerImpl, 0)
        val datePickerOpen = currentState(collectAsStateWithLifecycle).datePickerOpen
        val changed20 = composerImpl.h(viewModel2)
        var valueFor20 = composerImpl.Q()
        if (changed20 || valueFor20 === dummy) {
            valueFor20 = DiscoverSlideInvoker(viewModel2, 9)
            composerImpl.n0(valueFor20)
        }
        DismissOnBack(datePickerOpen, valueFor20 as () -> Unit, composerImpl, 0)
        // Both branches of every dialog block call c0 with a key of their own followed by s(), so
        // the number of these calls per pass does not depend on which dialogs are shown.
        if (currentState(collectAsStateWithLifecycle).deviceCalendarDialogVisible) {
            composerImpl.c0(-49631102)
            val uiStateLocal = currentState(collectAsStateWithLifecycle)
            val changed21 = composerImpl.h(viewModel2)
            var valueFor21 = composerImpl.Q()
            if (changed21 || valueFor21 === dummy) {
                valueFor21 = DiscoverSlideInvoker(viewModel2, 10)
                composerImpl.n0(valueFor21)
            }
            val action = valueFor21 as () -> Unit
            // The DispatchingLambda with selector 10 captures context and permissionLauncher as
            // well as viewModel2, so it is rebuilt when any of the three checks returns true; the
            // EventEditorActionRef with selector 0 below has the same inputs.
            val changed22 = composerImpl.h(context) or composerImpl.h(permissionLauncher) or composerImpl.h(viewModel2)
            var valueFor22 = composerImpl.Q()
            if (changed22 || valueFor22 === dummy) {
                valueFor22 = DispatchingLambda(viewModel2, context, permissionLauncher, 10)
                composerImpl.n0(valueFor22)
            }
            val valueCallback2 = valueFor22 as (Any?) -> Unit
            val changed23 = composerImpl.h(viewModel2)
            var valueFor23 = composerImpl.Q()
            if (changed23 || valueFor23 === dummy) {
                valueFor23 = ReferenceInvoker(viewModel2, 9)
                composerImpl.n0(valueFor23)
            }
            val valueCallback22 = valueFor23 as (Any?) -> Unit
            val changed24 = composerImpl.h(context) or composerImpl.h(permissionLauncher) or composerImpl.h(viewModel2)
            var valueFor24 = composerImpl.Q()
            if (changed24 || valueFor24 === dummy) {
                valueFor24 = EventEditorActionRef(viewModel2, context, permissionLauncher, 0)
                composerImpl.n0(valueFor24)
            }
            // DeviceCalendarDialog gets the whole state snapshot rather than single fields.
            DeviceCalendarDialog(uiStateLocal, action, valueCallback2, valueCallback22, valueFor24 as () -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-49139070)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).importDialogVisible) {
            composerImpl.c0(-49101591)
            // Only importState reaches ImportDialog; its launch action is a ValueChangedAction
            // with selector 1 on importLauncher, rebuilt only when that launcher's check returns
            // true.
            val uiState = currentState(collectAsStateWithLifecycle).importState
            val changed25 = composerImpl.h(viewModel2)
            var valueFor25 = composerImpl.Q()
            if (changed25 || valueFor25 === dummy) {
                valueFor25 = DiscoverSlideInvoker(viewModel2, 11)
                composerImpl.n0(valueFor25)
            }
            val action2 = valueFor25 as () -> Unit
            val changed26 = composerImpl.h(viewModel2)
            var valueFor26 = composerImpl.Q()
            if (changed26 || valueFor26 === dummy) {
                valueFor26 = ReferenceInvoker(viewModel2, 10)
                composerImpl.n0(valueFor26)
            }
            val valueCallback3 = valueFor26 as (Any?) -> Unit
            val changed27 = composerImpl.h(importLauncher)
            var valueFor27 = composerImpl.Q()
            if (changed27 || valueFor27 === dummy) {
                valueFor27 = ValueChangedAction(importLauncher, 1)
                composerImpl.n0(valueFor27)
            }
            ImportDialog(uiState, action2, valueCallback3, valueFor27 as () -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-48862302)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).calendarPickerVisible) {
            composerImpl.c0(-48829225)
            // calendarOptions goes in as selectedIds, together with the ReferenceInvoker callbacks
            // with selectors 11 and 12.
            val selectedIds = currentState(collectAsStateWithLifecycle).calendarOptions
            val changed28 = composerImpl.h(viewModel2)
            var valueFor28 = composerImpl.Q()
            if (changed28 || valueFor28 === dummy) {
                valueFor28 = DiscoverSlideInvoker(viewModel2, 12)
                composerImpl.n0(valueFor28)
            }
            val action3 = valueFor28 as () -> Unit
            val changed29 = composerImpl.h(viewModel2)
            var valueFor29 = composerImpl.Q()
            if (changed29 || valueFor29 === dummy) {
                valueFor29 = ReferenceInvoker(viewModel2, 11)
                composerImpl.n0(valueFor29)
            }
            val valueCallback4 = valueFor29 as (Any?) -> Unit
            val changed30 = composerImpl.h(viewModel2)
            var valueFor30 = composerImpl.Q()
            if (changed30 || valueFor30 === dummy) {
                valueFor30 = ReferenceInvoker(viewModel2, 12)
                composerImpl.n0(valueFor30)
            }
            CalendarPickerDialog(selectedIds, action3, valueCallback4, valueFor30 as (Any?) -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-48634142)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).infoListVisible) {
            composerImpl.c0(-48603359)
            val infoItems = currentState(collectAsStateWithLifecycle).infoItems
            val changed31 = composerImpl.h(viewModel2)
            var valueFor31 = composerImpl.Q()
            if (changed31 || valueFor31 === dummy) {
                valueFor31 = DiscoverSlideInvoker(viewModel2, 13)
                composerImpl.n0(valueFor31)
            }
            InfoListDialog(infoItems, valueFor31 as () -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-48479390)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).createBookOpen) {
            composerImpl.c0(-48439276)
            // The draft and the saving flag come from two separate reads; SettingsDialog gets them
            // with the DiscoverSlideInvoker objects with selectors 14 and 15 and the
            // ReferenceInvoker with selector 13.
            val uiStateLocal2 = currentState(collectAsStateWithLifecycle).createBookDraft
            val uiState3 = currentState(collectAsStateWithLifecycle).saving
            val changed32 = composerImpl.h(viewModel2)
            var valueFor32 = composerImpl.Q()
            if (changed32 || valueFor32 === dummy) {
                valueFor32 = DiscoverSlideInvoker(viewModel2, 14)
                composerImpl.n0(valueFor32)
            }
            val action4 = valueFor32 as () -> Unit
            val changed33 = composerImpl.h(viewModel2)
            var valueFor33 = composerImpl.Q()
            if (changed33 || valueFor33 === dummy) {
                valueFor33 = ReferenceInvoker(viewModel2, 13)
                composerImpl.n0(valueFor33)
            }
            val valueCallback5 = valueFor33 as (Any?) -> Unit
            val changed34 = composerImpl.h(viewModel2)
            var valueFor34 = composerImpl.Q()
            if (changed34 || valueFor34 === dummy) {
                valueFor34 = DiscoverSlideInvoker(viewModel2, 15)
                composerImpl.n0(valueFor34)
            }
            SettingsDialog(uiStateLocal2, uiState3, action4, valueCallback5, valueFor34 as () -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-48179806)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).datePickerOpen) {
            composerImpl.c0(-48142513)
            val uiStateLocal3 = currentState(collectAsStateWithLifecycle).selectedDay
            val changed35 = composerImpl.h(viewModel2)
            var valueFor35 = composerImpl.Q()
            if (changed35 || valueFor35 === dummy) {
                valueFor35 = DiscoverSlideInvoker(viewModel2, 16)
                composerImpl.n0(valueFor35)
            }
            val action5 = valueFor35 as () -> Unit
            val changed36 = composerImpl.h(viewModel2)
            var valueFor36 = composerImpl.Q()
            if (changed36 || valueFor36 === dummy) {
                valueFor36 = ReferenceInvoker(viewModel2, 14)
                composerImpl.n0(valueFor36)
            }
            // SelectDateDialog gets selectedDay and the ReferenceInvoker with selector 14 as its
            // one-argument callback.
            SelectDateDialog(uiStateLocal3, action5, valueFor36 as (Any?) -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-47970494)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).createDialogOpen) {
            composerImpl.c0(-47910819)
            val uiStateLocal4 = currentState(collectAsStateWithLifecycle)
            val changed37 = composerImpl.h(viewModel2)
            var valueFor37 = composerImpl.Q()
            if (changed37 || valueFor37 === dummy) {
                valueFor37 = DiscoverSlideInvoker(viewModel2, 17)
                composerImpl.n0(valueFor37)
            }
            val action6 = valueFor37 as () -> Unit
            val changed38 = composerImpl.h(viewModel2)
            var valueFor38 = composerImpl.Q()
            if (changed38 || valueFor38 === dummy) {
                valueFor38 = ResultHandler(viewModel2, 2)
                composerImpl.n0(valueFor38)
            }
            val valueCallback6 = valueFor38 as (Any?) -> Unit
            val changed39 = composerImpl.h(viewModel2)
            var valueFor39 = composerImpl.Q()
            if (changed39 || valueFor39 === dummy) {
                valueFor39 = DiscoverSlideInvoker(viewModel2, 18)
                composerImpl.n0(valueFor39)
            }
            val action7 = valueFor39 as () -> Unit
            val changed40 = composerImpl.h(viewModel2)
            var valueFor40 = composerImpl.Q()
            if (changed40 || valueFor40 === dummy) {
                valueFor40 = DiscoverSlideInvoker(viewModel2, 19)
                composerImpl.n0(valueFor40)
            }
            val action8 = valueFor40 as () -> Unit
            val changed41 = composerImpl.h(viewModel2)
            var valueFor41 = composerImpl.Q()
            if (changed41 || valueFor41 === dummy) {
                valueFor41 = ReferenceInvoker(viewModel2, 15)
                composerImpl.n0(valueFor41)
            }
            val valueCallback7 = valueFor41 as (Any?) -> Unit
            val changed42 = composerImpl.h(viewModel2)
            var valueFor42 = composerImpl.Q()
            if (changed42 || valueFor42 === dummy) {
                valueFor42 = ReferenceInvoker(viewModel2, 16)
                composerImpl.n0(valueFor42)
            }
            val valueCallback8 = valueFor42 as (Any?) -> Unit
            val changed43 = composerImpl.h(viewModel2)
            var valueFor43 = composerImpl.Q()
            if (changed43 || valueFor43 === dummy) {
                valueFor43 = ReferenceInvoker(viewModel2, 17)
                composerImpl.n0(valueFor43)
            }
            val valueCallback9 = valueFor43 as (Any?) -> Unit
            val changed44 = composerImpl.h(viewModel2)
            var valueFor44 = composerImpl.Q()
            if (changed44 || valueFor44 === dummy) {
                valueFor44 = ReferenceInvoker(viewModel2, 18)
                composerImpl.n0(valueFor44)
            }
            val valueCallback10 = valueFor44 as (Any?) -> Unit
            val changed45 = composerImpl.h(viewModel2)
            var valueFor45 = composerImpl.Q()
            if (changed45 || valueFor45 === dummy) {
                valueFor45 = ReferenceInvoker(viewModel2, 19)
                composerImpl.n0(valueFor45)
            }
            val valueCallback11 = valueFor45 as (Any?) -> Unit
            val changed46 = composerImpl.h(viewModel2)
            var valueFor46 = composerImpl.Q()
            if (changed46 || valueFor46 === dummy) {
                valueFor46 = DiscoverSlideInvoker(viewModel2, 20)
                composerImpl.n0(valueFor46)
            }
            val action9 = valueFor46 as () -> Unit
            val changed47 = composerImpl.h(attachmentLauncher)
            var valueFor47 = composerImpl.Q()
            if (changed47 || valueFor47 === dummy) {
                // Selector 0 here goes with attachmentLauncher, while the import block uses
                // selector 1 with importLauncher.
                valueFor47 = ValueChangedAction(attachmentLauncher, 0)
                composerImpl.n0(valueFor47)
            }
            val action10 = valueFor47 as () -> Unit
            val changed48 = composerImpl.h(viewModel2)
            var valueFor48 = composerImpl.Q()
            if (changed48 || valueFor48 === dummy) {
                valueFor48 = DiscoverSlideInvoker(viewModel2, 21)
                composerImpl.n0(valueFor48)
            }
            val action11 = valueFor48 as () -> Unit
            val changed49 = composerImpl.h(viewModel2)
            var valueFor49 = composerImpl.Q()
            if (changed49 || valueFor49 === dummy) {
                valueFor49 = ReferenceInvoker(viewModel2, 20)
                composerImpl.n0(valueFor49)
            }
            val valueCallback12 = valueFor49 as (Any?) -> Unit
            val changed50 = composerImpl.h(viewModel2)
            var valueFor50 = composerImpl.Q()
            if (changed50 || valueFor50 === dummy) {
                valueFor50 = DiscoverSlideInvoker(viewModel2, 22)
                composerImpl.n0(valueFor50)
            }
            // EventEditorSheet takes its fourteen callbacks by position (ResultHandler selector 2
            // second, the attachment ValueChangedAction eleventh), and the casts make them
            // untyped, so swapping two of the same arity would not be caught at compile time.
            EventEditorSheet(uiStateLocal4, action6, valueCallback6, action7, action8, valueCallback7, valueCallback8, valueCallback9, valueCallback10, valueCallback11, action9, action10, action11, valueCallback12, valueFor50 as () -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-47106462)
            composerImpl.s()
        }
        // From here on, the preview, reminders, attendees and attachments blocks pass the whole
        // state snapshot, like the device-calendar block, rather than single fields.
        if (currentState(collectAsStateWithLifecycle).previewVisible) {
            composerImpl.c0(-47073013)
            val uiStateLocal5 = currentState(collectAsStateWithLifecycle)
            val changed51 = composerImpl.h(viewModel2)
            var valueFor51 = composerImpl.Q()
            if (changed51 || valueFor51 === dummy) {
                valueFor51 = DiscoverSlideInvoker(viewModel2, 23)
                composerImpl.n0(valueFor51)
            }
            EventPreviewDialog(uiStateLocal5, valueFor51 as () -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-46958654)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).remindersDialogVisible) {
            composerImpl.c0(-46920183)
            val uiStateLocal6 = currentState(collectAsStateWithLifecycle)
            val changed52 = composerImpl.h(viewModel2)
            var valueFor52 = composerImpl.Q()
            if (changed52 || valueFor52 === dummy) {
                valueFor52 = DiscoverSlideInvoker(viewModel2, 24)
                composerImpl.n0(valueFor52)
            }
            val action12 = valueFor52 as () -> Unit
            val changed53 = composerImpl.h(viewModel2)
            var valueFor53 = composerImpl.Q()
            if (changed53 || valueFor53 === dummy) {
                valueFor53 = ReferenceInvoker(viewModel2, 21)
                composerImpl.n0(valueFor53)
            }
            val valueCallback13 = valueFor53 as (Any?) -> Unit
            val changed54 = composerImpl.h(viewModel2)
            var valueFor54 = composerImpl.Q()
            if (changed54 || valueFor54 === dummy) {
                valueFor54 = ReferenceInvoker(viewModel2, 22)
                composerImpl.n0(valueFor54)
            }
            RemindersDialog(uiStateLocal6, action12, valueCallback13, valueFor54 as (Any?) -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-46711646)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).attendeesDialogVisible) {
            composerImpl.c0(-46672090)
            val uiStateLocal7 = currentState(collectAsStateWithLifecycle)
            val changed55 = composerImpl.h(viewModel2)
            var valueFor55 = composerImpl.Q()
            if (changed55 || valueFor55 === dummy) {
                valueFor55 = DiscoverSlideInvoker(viewModel2, 25)
                composerImpl.n0(valueFor55)
            }
            val action13 = valueFor55 as () -> Unit
            val changed56 = composerImpl.h(viewModel2)
            var valueFor56 = composerImpl.Q()
            if (changed56 || valueFor56 === dummy) {
                valueFor56 = ReferenceInvoker(viewModel2, 23)
                composerImpl.n0(valueFor56)
            }
            val valueCallback14 = valueFor56 as (Any?) -> Unit
            val changed57 = composerImpl.h(viewModel2)
            var valueFor57 = composerImpl.Q()
            if (changed57 || valueFor57 === dummy) {
                valueFor57 = ReferenceInvoker(viewModel2, 24)
                composerImpl.n0(valueFor57)
            }
            AttendeesDialog(uiStateLocal7, action13, valueCallback14, valueFor57 as (Any?) -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-46460670)
            composerImpl.s()
        }
        if (currentState(collectAsStateWithLifecycle).attachmentsDialogVisible) {
            composerImpl.c0(-46415906)
            val uiStateLocal8 = currentState(collectAsStateWithLifecycle)
            val changed58 = composerImpl.h(viewModel2)
            var valueFor58 = composerImpl.Q()
            if (changed58 || valueFor58 === dummy) {
                valueFor58 = DiscoverSlideInvoker(viewModel2, 26)
                composerImpl.n0(valueFor58)
            }
            val action14 = valueFor58 as () -> Unit
            val changed59 = composerImpl.h(viewModel2)
            var valueFor59 = composerImpl.Q()
            if (changed59 || valueFor59 === dummy) {
                // BiReferenceInvoker is the same app.background.ReferenceInvoker class under an
                // import alias; selectors 7 and 8 are cast to a two-argument function type, while
                // every ReferenceInvoker selector elsewhere in this function is cast to one
                // argument.
                valueFor59 = BiReferenceInvoker(viewModel2, 7)
                composerImpl.n0(valueFor59)
            }
            val function1 = valueFor59 as (Any?, Any?) -> Unit
            val changed60 = composerImpl.h(viewModel2)
            var valueFor60 = composerImpl.Q()
            if (changed60 || valueFor60 === dummy) {
                valueFor60 = DiscoverSlideInvoker(viewModel2, 27)
                composerImpl.n0(valueFor60)
            }
            val action15 = valueFor60 as () -> Unit
            val changed61 = composerImpl.h(viewModel2)
            var valueFor61 = composerImpl.Q()
            if (changed61 || valueFor61 === dummy) {
                valueFor61 = ReferenceInvoker(viewModel2, 25)
                composerImpl.n0(valueFor61)
            }
            val valueCallback15 = valueFor61 as (Any?) -> Unit
            val changed62 = composerImpl.h(viewModel2)
            var valueFor62 = composerImpl.Q()
            if (changed62 || valueFor62 === dummy) {
                valueFor62 = BiReferenceInvoker(viewModel2, 8)
                composerImpl.n0(valueFor62)
            }
            val function2 = valueFor62 as (Any?, Any?) -> Unit
            val changed63 = composerImpl.h(viewModel2)
            var valueFor63 = composerImpl.Q()
            if (changed63 || valueFor63 === dummy) {
                valueFor63 = ReferenceInvoker(viewModel2, 26)
                composerImpl.n0(valueFor63)
            }
            AttachmentsDialog(uiStateLocal8, action14, function1, action15, valueCallback15, function2, valueFor63 as (Any?) -> Unit, composerImpl, 0)
            composerImpl.s()
        } else {
            composerImpl.c0(-46073790)
            composerImpl.s()
        }
        val selectedEvent = currentState(collectAsStateWithLifecycle).eventDetail
        // With no eventDetail the sheet is not composed, and its callbacks are built only in the
        // other branch.
        if (selectedEvent == null) {
            composerImpl.c0(-46032158)
            composerImpl.s()
        } else {
            composerImpl.c0(-46032157)
            val changed64 = composerImpl.h(viewModel2)
            var valueFor64 = composerImpl.Q()
            if (changed64 || valueFor64 === dummy) {
                valueFor64 = DiscoverSlideInvoker(viewModel2, 28)
                composerImpl.n0(valueFor64)
            }
            val action16 = valueFor64 as () -> Unit
            // SelectedEventAction captures selectedEvent, so selectors 0 and 1 are rebuilt when
            // the detail object's check returns true, not only when the view model changes.
            val changed65 = composerImpl.h(viewModel2) or composerImpl.h(selectedEvent)
            var valueFor65 = composerImpl.Q()
            if (changed65 || valueFor65 === dummy) {
                valueFor65 = SelectedEventAction(viewModel2, selectedEvent, 0)
                composerImpl.n0(valueFor65)
            }
            val action17 = valueFor65 as () -> Unit
            val changed66 = composerImpl.h(viewModel2)
            var valueFor66 = composerImpl.Q()
            if (changed66 || valueFor66 === dummy) {
                valueFor66 = DiscoverSlideInvoker(viewModel2, 29)
                composerImpl.n0(valueFor66)
            }
            val action18 = valueFor66 as () -> Unit
            val changed67 = composerImpl.h(viewModel2) or composerImpl.h(selectedEvent)
            var valueFor67 = composerImpl.Q()
            if (changed67 || valueFor67 === dummy) {
                valueFor67 = SelectedEventAction(viewModel2, selectedEvent, 1)
                composerImpl.n0(valueFor67)
            }
            val action19 = valueFor67 as () -> Unit
            val changed68 = composerImpl.h(viewModel2)
            var valueFor68 = composerImpl.Q()
            if (changed68 || valueFor68 === dummy) {
                valueFor68 = ViewModelAction(viewModel2, 1)
                composerImpl.n0(valueFor68)
            }
            val action20 = valueFor68 as () -> Unit
            val changed69 = composerImpl.h(viewModel2)
            var valueFor69 = composerImpl.Q()
            if (changed69 || valueFor69 === dummy) {
                valueFor69 = ViewModelAction(viewModel2, 2)
                composerImpl.n0(valueFor69)
            }
            val action21 = valueFor69 as () -> Unit
            val changed70 = composerImpl.h(viewModel2)
            var valueFor70 = composerImpl.Q()
            if (changed70 || valueFor70 === dummy) {
                valueFor70 = ViewModelAction(viewModel2, 3)
                composerImpl.n0(valueFor70)
            }
            // flag and 0xe hands authSession's group on to EventDetailsSheet, whose first argument
            // is authSession; detailsLoading is read once more at this call.
            EventDetailsSheet(authSession, selectedEvent, action16, action17, action18, action19, action20, action21, valueFor70 as () -> Unit, currentState(collectAsStateWithLifecycle).detailsLoading, composerImpl, flag and 0xe)
            composerImpl.s()
        }
        // events() is called on every pass that runs the body, but the grouping below is redone
        // only when the f check on the returned object returns true or nothing has been stored
        // yet.
        val events2 = viewModel2.events()
        val eventsChanged = composerImpl.f(events2)
        var valueFor71 = composerImpl.Q()
        if (eventsChanged || valueFor71 === dummy) {
            // Group events by every day they occur on; only all-day events span beyond their start day.
            val eventsByDay = LinkedHashMap<LocalDate, MutableList<CalendarEvent>>()
            // LinkedHashMap keeps days in the order they are first reached, which follows the
            // order of events2 and is not sorted by date.
            valueFor71 = eventsByDay
            for (event in events2) {
                val zone = ZoneId.systemDefault()
                // Both ends are converted to local dates in the default zone, and lastDay is
                // inclusive. Example: a timed event from 23:00 to 01:00 gets a lastDay one day
                // after its start, yet the break after the first iteration leaves it under at most
                // its start day. An all-day event over three days is tested on day D, D+1 and D+2.
                // If its end falls exactly at the midnight that starts the next day, lastDay is
                // that next day, and only isEventOnDate keeps the event off it.
                var day = Instant.ofEpochMilli(event.startEpochMilli).atZone(zone).toLocalDate()
                val lastDay = Instant.ofEpochMilli(event.endEpochMilli).atZone(zone).toLocalDate()
                while (!day.isAfter(lastDay)) {
                    // isEventOnDate decides for each day separately, so a day inside the span can still
                    // be skipped, and the event then gets no list entry for that day.
                    if (AppUtils.isEventOnDate(event, day)) {
                        var dayEvents = eventsByDay[day]
                        if (dayEvents == null) {
                            // A day's list is created only when the first event for that day
                            // passes the check, so days with no matching event get no key at all.
                            dayEvents = ArrayList()
                            eventsByDay[day] = dayEvents
                        }
                        dayEvents.add(event)
                    }
                    day = day.plusDays(1L)
                    if (!event.allDay) {
                        break
                    }
                }
            }
            // The finished map is stored through n0 and reused on later passes until the events
            // check above returns true.
            composerImpl.n0(valueFor71)
        }
        val date = valueFor71 as Map<*, *>
        // y5_2.c receives, in order: the drawer content lambda (session, view model, held scope,
        // drawerState, onOpenSidebar, context, permission launcher and state holder), null,
        // drawerState, 0L, and the main content lambda with the modifier, state holder, view
        // model, the grouped map and events2; each content lambda is wrapped by b3.k.c under a
        // fixed key.
        y5_2.c(
            b3.k.c(857606713, DrawerContentLambda(authSession, viewModel2, coroutineScope, drawerState, onOpenSidebar, context, permissionLauncher, collectAsStateWithLifecycle), composerImpl),
            null,
            drawerState,
            0L,
            b3.k.c(-1309874370, ComposeSwitchLambda(modifier, collectAsStateWithLifecycle, viewModel2, date, events2, authSession, 3), composerImpl),
            composerImpl,
            199686
        )
    }
    // When composerImpl.t() returns an object, f on it gets a CalendarScreenEvent that holds every
    // argument except the composer, plus the original i rather than the derived flag.
    val scopeUpdateScope = composerImpl.t()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.f(CalendarScreenEvent(authSession, modifier, accountId, initialFolder2, toolbarRight, onOpenSidebar, onDeleteAction, onInfoAction, i))
    }
}

/**
 * Draws one day: a heading with the formatted date, then either a fixed Russian empty-day message
 * in ThemeColors.muted or a list of the day's events built from events, accountId and
 * onEventClick, both inside one column that fills the width.
 */
fun DaySection(
    date: LocalDate,
    events: ArrayList<CalendarEvent>,
    accountId: String,
    onEventClick: (Any?) -> Unit,
    modifier: Modifier,
    composer: Composer?,
    i: Int
) {
    val composerImpl = composer as t2.p_2
    composerImpl.e0(449632746)
    // Unlike EventsScreen, every group is computed and ORed with i without testing i first, so a
    // group of 4 in i and a false check become 6. Example: i = 0 with all checks false gives 2 +
    // 16 + 128 + 1024 + 8192 = 9362.
    val flag = i or (if (composerImpl.h(date)) 4 else 2) or (if (composerImpl.h(events)) 32 else 16) or
        (if (composerImpl.f(accountId)) 256 else 128) or (if (composerImpl.h(onEventClick)) 2048 else 1024) or
        (if (composerImpl.f(modifier)) 16384 else 8192)
    // 0x2493 keeps bits 0 and 1 and the lower bit of each group, so 9362 passes; with F() also
    // returning true only W() runs and nothing is drawn on this pass.
    if ((flag and 0x2493) == 9362 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The formatter is built on every pass that draws, always with a fixed Russian locale, so
        // the heading does not follow the device locale.
        val factory = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("ru"))
        val fillModifier = q1.u1_2.f(modifier, 1.0f)
        val columnMeasurePolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materializedModifier = h3.a_2.c(composerImpl, fillModifier)
        val nodeFactory = h4.g_2.b
        composerImpl.g0()
        // When S is true the node is created from nodeFactory with k, otherwise q0() is called;
        // everything drawn below sits between g0() and the final p(true).
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        t2.q_2.G(composerImpl, columnMeasurePolicy, h4.g_2.f)
        t2.q_2.G(composerImpl, localMap, h4.g_2.e)
        val setKeyHash = h4.g_2.g
        if (composerImpl.S || composerImpl.Q() != keyHash) {
            m7.d_2.q(keyHash, composerImpl, keyHash, setKeyHash)
        }
        t2.q_2.G(composerImpl, materializedModifier, h4.g_2.d)
        val formatted = date.format(factory)
        // Capitalize the first letter of the localized date.
        val strValueOf = if (formatted.isEmpty()) {
            formatted
        } else {
            val stringBuilder = StringBuilder()
            val firstChar = formatted[0]
            val first = if (firstChar.isLowerCase()) {
                // titlecase returns a String, so a first letter whose title case has more than one
                // character is kept in full.
                firstChar.titlecase(Locale.forLanguageTag("ru"))
            } else {
                firstChar.toString()
            }
            stringBuilder.append(first)
            val substring = formatted.substring(1)
            stringBuilder.append(substring)
            stringBuilder.toString()
        }
        val typographyLocal = qa_2.a
        val titleStyle = (composerImpl.j(typographyLocal) as pa_2).i
        val modifierX = q1.d_2.x(h3.o_2.s, 0.0f, 4.0f, 0.0f, 0.0f, 13)
        e9_2.b(strValueOf, modifierX, ThemeColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 65528)
        // The check is on the list passed in, so a day given an empty list still gets its heading,
        // followed by the message.
        if (events.isEmpty()) {
            composerImpl.c0(1785104066)
            val bodyStyle = (composerImpl.j(typographyLocal) as pa_2).k
            e9_2.b("Нет событий в этот день", null, ThemeColors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6, 0, 65530)
            composerImpl.p(false)
        } else {
            composerImpl.c0(1785246852)
            if (!(1.0f > 0.0)) {
                r1.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = q1.u1_2.f(q1.a1_2(1.0f, true), 1.0f)
            val spacing = q1.h_2.g(8)
            // The events group in flag is not used here; h(events) is called again, while
            // accountId (0x380 equal to 256) and onEventClick (0x1c00 equal to 2048) are read from
            // flag, because the DispatchingLambda with selector 11 captures all three.
            val cond9 = composerImpl.h(events) or ((flag and 0x380) == 256) or ((flag and 0x1c00) == 2048)
            var valueFor4 = composerImpl.Q()
            if (cond9 || valueFor4 === t2.l.a) {
                valueFor4 = DispatchingLambda(events, accountId, onEventClick, 11)
                composerImpl.n0(valueFor4)
            }
            @Suppress("UNCHECKED_CAST")
            bb.k0_2.a(weightModifier, null, null, spacing, null, null, false, valueFor4 as (Any?) -> Unit, composerImpl, 24576, 238)
            composerImpl.p(false)
        }
        composerImpl.p(true)
    }
    // Here the ScreenContentLambda holding the arguments and the original i is assigned to field d
    // of the t() result, whereas EventsScreen passes its holder to f.
    val scopeUpdateScope = composerImpl.t()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = ScreenContentLambda(date, events, accountId, onEventClick, modifier, i)
    }
}

