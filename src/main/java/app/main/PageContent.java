/*
 * Compose content function for the main screen. Inside a full-size container with a pointer
 * handler, it draws a content column from a TalkBar lambda and a PageStateContent lambda, then the
 * search, logout and menu dialogs. Dialog visibility, the server URL and $menuItemCount are read
 * on each pass. Each dialog callback comes from Q(). It is rebuilt and handed to n0 only when Q()
 * returns t2.l.a or one of its change checks is true; otherwise the object from Q() is passed on
 * again.
 */
package app.main;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;
import q1.u1_2;
import app.screens.StateSetter;
import t2.a1_2;
import t2.b1_2;
import t2.i1_2;
import app.ui.compose2.F7BottomBarConfig;
import app.ui.compose2.SearchComponents;
import app.ui.compose2.UiComponents;

public final class PageContent implements Function2 {
    public final b1_2 $pointerState;
    public final a1_2 $selectedIndex;
    public final AuthSession $session;
    public final List $folders;
    public final t2.u0_2 $searchVisible;
    public final t2.u0_2 $logoutVisible;
    public final t2.u0_2 $searchSelection;
    public final t2.u0_2 $menuVisible;
    public final t2.u0_2 $currentTab;
    public final t2.u0_2 $chatTarget;
    public final t2.u0_2 $scrollRequest;
    public final Context $context;
    public final t2.u0_2 $detailTarget;
    public final dm.a_2 $onClose;
    public final t2.u0_2 $launchRequest;
    public final d.j_2 $launcherA;
    public final d.j_2 $launcherB;
    public final t2.u0_2 $menuOption;
    public final t2.u0_2 $menuFilter;
    public final t2.u0_2 $menuTarget;
    public final a1_2 $menuIndex;
    public final a1_2 $menuCount;
    public final t2.u0_2 $menuSelection;
    public final a1_2 $menuPosition;
    public final t2.u0_2 $menuResult;
    public final t2.u0_2 $menuEvent;
    public final boolean $barVisible;
    public final t2.u0_2 $talkExpanded;
    public final t2.u0_2 $talkState;
    public final t2.u0_2 $talkInput;
    public final t2.u0_2 $talkTarget;
    public final String $title;
    public final F7BottomBarConfig $barConfig;
    public final a1_2 $badgeCount;
    public final a1_2 $badgeIndex;
    public final t2.u0_2 $pageState;
    public final a1_2 $pageIndex;
    public final a1_2 $pageOffset;
    public final a1_2 $pageCount;
    public final a1_2 $pageTarget;
    public final a1_2 $pageScroll;
    public final a1_2 $pageSelection;
    public final t2.u0_2 $pageEvent;
    public final a1_2 $pageFilter;
    public final a1_2 $pageSort;
    public final a1_2 $menuItemCount;

    /**
     * Every argument is stored as given; nothing is checked for null here, so a null shows up only
     * where it is later read or cast.
     */
    public PageContent(b1_2 pointerState, a1_2 selectedIndex, AuthSession session, List folders,
            t2.u0_2 searchVisible, t2.u0_2 logoutVisible, t2.u0_2 searchSelection, t2.u0_2 menuVisible,
            t2.u0_2 currentTab, t2.u0_2 chatTarget, t2.u0_2 scrollRequest, Context context, t2.u0_2 detailTarget,
            dm.a_2 onClose, t2.u0_2 launchRequest, d.j_2 launcherA, d.j_2 launcherB, t2.u0_2 menuOption,
            t2.u0_2 menuFilter, t2.u0_2 menuTarget, a1_2 menuIndex, a1_2 menuCount, t2.u0_2 menuSelection,
            a1_2 menuPosition, t2.u0_2 menuResult, t2.u0_2 menuEvent, boolean barVisible, t2.u0_2 talkExpanded,
            t2.u0_2 talkState, t2.u0_2 talkInput, t2.u0_2 talkTarget, String title, F7BottomBarConfig barConfig,
            a1_2 badgeCount, a1_2 badgeIndex, t2.u0_2 pageState, a1_2 pageIndex, a1_2 pageOffset, a1_2 pageCount,
            a1_2 pageTarget, a1_2 pageScroll, a1_2 pageSelection, t2.u0_2 pageEvent, a1_2 pageFilter,
            a1_2 pageSort, a1_2 menuItemCount) {
        this.$pointerState = pointerState;
        this.$selectedIndex = selectedIndex;
        this.$session = session;
        this.$folders = folders;
        this.$searchVisible = searchVisible;
        this.$logoutVisible = logoutVisible;
        this.$searchSelection = searchSelection;
        this.$menuVisible = menuVisible;
        this.$currentTab = currentTab;
        this.$chatTarget = chatTarget;
        this.$scrollRequest = scrollRequest;
        this.$context = context;
        this.$detailTarget = detailTarget;
        this.$onClose = onClose;
        this.$launchRequest = launchRequest;
        this.$launcherA = launcherA;
        this.$launcherB = launcherB;
        this.$menuOption = menuOption;
        this.$menuFilter = menuFilter;
        this.$menuTarget = menuTarget;
        this.$menuIndex = menuIndex;
        this.$menuCount = menuCount;
        this.$menuSelection = menuSelection;
        this.$menuPosition = menuPosition;
        this.$menuResult = menuResult;
        this.$menuEvent = menuEvent;
        this.$barVisible = barVisible;
        this.$talkExpanded = talkExpanded;
        this.$talkState = talkState;
        this.$talkInput = talkInput;
        this.$talkTarget = talkTarget;
        this.$title = title;
        this.$barConfig = barConfig;
        this.$badgeCount = badgeCount;
        this.$badgeIndex = badgeIndex;
        this.$pageState = pageState;
        this.$pageIndex = pageIndex;
        this.$pageOffset = pageOffset;
        this.$pageCount = pageCount;
        this.$pageTarget = pageTarget;
        this.$pageScroll = pageScroll;
        this.$pageSelection = pageSelection;
        this.$pageEvent = pageEvent;
        this.$pageFilter = pageFilter;
        this.$pageSort = pageSort;
        this.$menuItemCount = menuItemCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // A changed value of 2 or 6 makes shouldRun false because the low two bits are 2, while 0,
        // 1 or 3 make it true; flags is bit 0, so 3 gives 1 and 2 gives 0.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        t2.p_2 composerImpl = (t2.p_2) composer;
        // When T returns false, nothing below is built and W runs at the end instead.
        boolean execute = composerImpl.T(flags, shouldRun);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            q1.c0_2 fillMaxSize = u1_2.c;
            // The pointer handler has no change check: it is built only when Q() returns t2.l.a,
            // so it keeps the $pointerState and selectedIndex of the pass that built it.
            Object pointerHandler = composerImpl.Q();
            a1_2 selectedIndex = this.$selectedIndex;
            t2.e_2 empty = t2.l.a;
            if (pointerHandler == empty) {
                pointerHandler = new PointerHandler(0, this.$pointerState, selectedIndex);
                composerImpl.n0(pointerHandler);
            }
            // The modifier joins the full-size base value, Unit and the pointer handler; h3.a_2.c
            // then derives materialized from it for the last G call.
            Modifier modifier = b4.o0_2.b(fillMaxSize, unit, (PointerInputEventHandler) pointerHandler);
            f4.t0_2 measurePolicy = q1.l.d(h3.c_2.s, false);
            // Long.hashCode folds the 64-bit T into an int by XORing its high and low halves, for
            // the y call below.
            int hashCode = Long.hashCode(composerImpl.T);
            i1_2 localMap = composerImpl.l();
            Modifier materialized = h3.a_2.c(composerImpl, modifier);
            h4.f_2 factory = h4.g_2.b;
            composerImpl.g0();
            // Either k(factory) or q0() runs depending on S; the G, y and C calls after it run in
            // both cases, in this order.
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.q0();
            }
            t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f);
            t2.q_2.G(composerImpl, localMap, h4.g_2.e);
            t2.q_2.y(composerImpl, hashCode, h4.g_2.g);
            t2.q_2.C(composerImpl, h4.g_2.h);
            t2.q_2.G(composerImpl, materialized, h4.g_2.d);
            // The two lambdas get distinct keys through b3.k.c. TalkBar receives the bar, talk,
            // search and badge state, and PageStateContent receives the page, menu and talk state
            // plus $onClose as a Function0.
            UiComponents.contentColumn(null,
                    (kotlin.jvm.functions.Function2) b3.k.c(1600822432, new TalkBar(this.$barVisible, this.$currentTab, this.$talkExpanded,
                            selectedIndex, this.$session, this.$talkState, this.$talkInput, this.$talkTarget,
                            this.$detailTarget, this.$searchVisible, this.$title, this.$barConfig,
                            this.$searchSelection, this.$badgeCount, this.$badgeIndex), composerImpl),
                    (kotlin.jvm.functions.Function2) b3.k.c(47612982, new PageStateContent(this.$session, this.$talkState, this.$chatTarget,
                            this.$menuIndex, this.$menuCount, this.$pageState, (kotlin.jvm.functions.Function0) this.$onClose, this.$talkTarget,
                            this.$scrollRequest, this.$menuResult, this.$context, this.$talkInput,
                            this.$menuSelection, this.$menuOption, this.$menuFilter, this.$talkExpanded,
                            this.$currentTab, this.$menuPosition, this.$menuEvent, this.$menuTarget,
                            this.$pageIndex, this.$pageOffset, this.$pageCount, this.$pageTarget, this.$pageScroll,
                            this.$badgeCount, this.$pageSelection, this.$pageEvent, this.$pageFilter,
                            this.$badgeIndex, this.$pageSort), composerImpl),
                    composerImpl, 432);

            // Search dialog
            boolean searchShown = (Boolean) this.$searchVisible.getValue();
            // The unboxing in the line above throws NullPointerException if $searchVisible holds
            // null; the logout and menu flags below are read the same way.
            String serverUrl = this.$session.getServerUrl();
            boolean searchChanged = composerImpl.f(this.$searchVisible);
            Object dismissSearchValue = composerImpl.Q();
            // The dismiss StateSetter is rebuilt when f($searchVisible) is true or Q() gives
            // t2.l.a; otherwise the one from Q() is reused. The logout and menu dismissers follow
            // the same rule, each with its own flag and its own second argument.
            if (searchChanged || dismissSearchValue == empty) {
                dismissSearchValue = new StateSetter(this.$searchVisible, 10);
                composerImpl.n0(dismissSearchValue);
            }
            dm.a_2 dismissSearch = (dm.a_2) dismissSearchValue;
            List folders = this.$folders;
            // Joining with | instead of || makes every f and h call run on each pass, even after
            // one returns true. The eleven values checked are exactly the eleven handed to
            // NavigationActionHandler below, with h used for the list and the Context and f for
            // the rest.
            boolean resultChanged = composerImpl.h(folders) | composerImpl.f(this.$searchVisible)
                    | composerImpl.f(this.$logoutVisible) | composerImpl.f(this.$searchSelection)
                    | composerImpl.f(this.$menuVisible) | composerImpl.f(this.$currentTab)
                    | composerImpl.f(this.$chatTarget) | composerImpl.f(this.$pageTarget)
                    | composerImpl.f(this.$scrollRequest)
                    | composerImpl.h(this.$context) | composerImpl.f(this.$detailTarget);
            Object onSearchResult = composerImpl.Q();
            if (resultChanged || onSearchResult == empty) {
                onSearchResult = new NavigationActionHandler(folders, this.$searchVisible, this.$logoutVisible,
                        this.$searchSelection, this.$menuVisible, this.$currentTab, this.$chatTarget,
                        this.$pageTarget, this.$scrollRequest, this.$context, this.$detailTarget);
                composerImpl.n0(onSearchResult);
            }
            // The search list gets the visibility, the server URL read this pass, the folder list,
            // the dismisser as Function0 and the result handler as Function1, with null as its
            // sixth argument and flags 0.
            SearchComponents.renderSearchList(searchShown, serverUrl, folders, (kotlin.jvm.functions.Function0) dismissSearch,
                    (kotlin.jvm.functions.Function1) onSearchResult, null, composerImpl, 0);

            // Logout dialog
            boolean logoutShown = (Boolean) this.$logoutVisible.getValue();
            boolean logoutChanged = composerImpl.f(this.$logoutVisible);
            Object dismissLogoutValue = composerImpl.Q();
            if (logoutChanged || dismissLogoutValue == empty) {
                dismissLogoutValue = new StateSetter(this.$logoutVisible, 11);
                composerImpl.n0(dismissLogoutValue);
            }
            dm.a_2 dismissLogout = (dm.a_2) dismissLogoutValue;
            // The launch callback is checked against all four values it captures. launcherA and
            // launcherB are cast through Object to ManagedActivityResultLauncher, which throws
            // ClassCastException if they are of another type.
            boolean launchChanged = composerImpl.f(this.$launchRequest) | composerImpl.h(this.$context)
                    | composerImpl.h(this.$launcherA) | composerImpl.h(this.$launcherB);
            Object onLaunch = composerImpl.Q();
            if (launchChanged || onLaunch == empty) {
                onLaunch = new BrowserQrScanLauncher(this.$context, (androidx.activity.compose.ManagedActivityResultLauncher) (Object) this.$launcherA,
                        (androidx.activity.compose.ManagedActivityResultLauncher) (Object) this.$launcherB,
                        this.$launchRequest);
                composerImpl.n0(onLaunch);
            }
            // $onClose is passed straight through with no Q() check, as it is to
            // NotificationDialog and PageStateContent.
            AppScreensKt.LogoutDialog(logoutShown, this.$session, (kotlin.jvm.functions.Function0) dismissLogout,
                    (kotlin.jvm.functions.Function0) this.$onClose, (kotlin.jvm.functions.Function0) onLaunch,
                    composerImpl, 0);

            // Menu dialog
            boolean menuShown = (Boolean) this.$menuVisible.getValue();
            // The item count is read once per pass and given to NotificationDialog as a plain int.
            int itemCount = this.$menuItemCount.w();
            boolean menuChanged = composerImpl.f(this.$menuVisible);
            Object dismissMenuValue = composerImpl.Q();
            if (menuChanged || dismissMenuValue == empty) {
                dismissMenuValue = new StateSetter(this.$menuVisible, 12);
                composerImpl.n0(dismissMenuValue);
            }
            dm.a_2 dismissMenu = (dm.a_2) dismissMenuValue;
            // Again | runs every check; h is used for the session and f for the ten other values,
            // which match the eleven arguments of this NavigationActionHandler one for one.
            boolean itemChanged = composerImpl.h(this.$session) | composerImpl.f(this.$currentTab)
                    | composerImpl.f(this.$menuOption) | composerImpl.f(this.$menuFilter)
                    | composerImpl.f(this.$menuTarget) | composerImpl.f(this.$menuIndex)
                    | composerImpl.f(this.$menuCount) | composerImpl.f(this.$menuSelection)
                    | composerImpl.f(this.$menuPosition) | composerImpl.f(this.$menuResult)
                    | composerImpl.f(this.$menuEvent);
            Object onMenuItem = composerImpl.Q();
            if (itemChanged || onMenuItem == empty) {
                onMenuItem = new NavigationActionHandler(this.$session, this.$currentTab, this.$menuOption,
                        this.$menuFilter, this.$menuTarget, this.$menuIndex, this.$menuCount, this.$menuSelection,
                        this.$menuPosition, this.$menuResult, this.$menuEvent);
                composerImpl.n0(onMenuItem);
            }
            AppScreensKt.NotificationDialog(menuShown, this.$session, itemCount, (kotlin.jvm.functions.Function0) dismissMenu,
                    (kotlin.jvm.functions.Function1) onMenuItem, (kotlin.jvm.functions.Function0) this.$onClose, composerImpl, 0);
            // p(true) is reached only on this path, after all three dialogs; the skip path calls W
            // instead.
            composerImpl.p(true);
            return unit;
        }
        composerImpl.W();
        return unit;
    }
}
