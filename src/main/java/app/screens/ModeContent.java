/*
 * Composable lambda with two layouts chosen by the constructor. Mode 0 draws a swipe-to-dismiss
 * surface holding a TaskListContent, and mode 1 draws the sidebar menu for the current AppMenuTab.
 * Both modes carry the same u0_2 holders for the tab, the Mail, Calendar and Files selections, a
 * flag, the expanded state and the Talk state. In mode 1, each render reads those holders into
 * plain values and reuses or rebuilds six callbacks through the composer's Q and n0 calls. It then
 * bundles the callbacks as F7BottomBarActions and hands everything to SidebarMenu.renderMenu.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import app.auth.AuthSession;
import app.calendar.FilterResetAction;
import app.main.AppMenuTab;
import app.main.AppScreensKt;
import app.main.CounterAction;
import app.ui.compose2.F7BottomBarActions;
import app.ui.compose2.F7BottomBarConfig;
import app.ui.compose2.SidebarMenu;
import app.ui.compose2.SwipeDismissKt;
import app.ui.compose2.ThemeColors;
import app.ui6.ActionRunnable;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.compose.content.m8_2;

import t2.a1_2;
import t2.n2;
import t2.u0_2;

public final class ModeContent implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. The casts of source, options, extra, items and
     * handler in invoke rely on it matching the constructor that was used.
     */
    public final int mode;
    /**
     * AuthSession in mode 1, dismiss callback in mode 0.
     */
    public final Object source;
    public final u0_2 tabState;
    public final u0_2 mailState;
    public final u0_2 calendarState;
    public final u0_2 filesState;
    public final u0_2 flagState;
    public final u0_2 expandedState;
    public final String title;
    /**
     * F7BottomBarConfig in mode 1, action callback in mode 0.
     */
    public final Object options;
    public final u0_2 talkState;
    /**
     * Boolean state holder in mode 1, label String in mode 0.
     */
    public final Object extra;
    /**
     * a1_2 counter state in mode 1, item List in mode 0.
     */
    public final Object items;
    /**
     * a1_2 state handed to ActionRunnable in mode 1, dm.c_2 callback in mode 0.
     */
    public final Object handler;

    public ModeContent(AuthSession session, u0_2 tabState, u0_2 mailState, u0_2 calendarState, u0_2 filesState, u0_2 flagState, u0_2 expandedState, String title, F7BottomBarConfig config, u0_2 talkState, u0_2 extraState, a1_2 counterState, a1_2 handlerState) {
        this.mode = 1;
        this.source = session;
        this.tabState = tabState;
        this.mailState = mailState;
        this.calendarState = calendarState;
        this.filesState = filesState;
        this.flagState = flagState;
        this.expandedState = expandedState;
        this.title = title;
        this.options = config;
        this.talkState = talkState;
        this.extra = extraState;
        this.items = counterState;
        this.handler = handlerState;
    }

    public ModeContent(dm.a_2 onDismiss, String title, dm.a_2 action, u0_2 tabState, List items, String label, dm.c_2 callback, u0_2 mailState, u0_2 calendarState, u0_2 filesState, u0_2 flagState, u0_2 expandedState, u0_2 talkState) {
        this.mode = 0;
        this.source = onDismiss;
        this.title = title;
        this.options = action;
        this.tabState = tabState;
        this.items = items;
        this.extra = label;
        this.handler = callback;
        this.mailState = mailState;
        this.calendarState = calendarState;
        this.filesState = filesState;
        this.flagState = flagState;
        this.expandedState = expandedState;
        this.talkState = talkState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                dm.a_2 onDismiss = (dm.a_2) this.source;
                dm.a_2 action = (dm.a_2) this.options;
                List list = (List) this.items;
                String label = (String) this.extra;
                dm.c_2 callback = (dm.c_2) this.handler;
                Composer composer = (Composer) composerObject;
                // Content is emitted unless the low two bits of the changed flags equal 2 and F()
                // on the composer returns true; in that case W() is called instead. For example,
                // changed 2 with F() true takes the else branch, while changed 0 always emits.
                if ((((Integer) changedObject).intValue() & 3) != 2 || !((t2.p_2) composer).F()) {
                    // onDismiss goes through swipeToDismiss. The title, action and remaining
                    // states go into TaskListContent, which b3.k.c wraps under a fixed key.
                    m8_2.a(SwipeDismissKt.swipeToDismiss(q1.u1_2.c, onDismiss, false, 7), null, ThemeColors.white2, 0L, 0.0f, 0.0f, b3.k.c(1701426245, new TaskListContent(this.title, action, this.tabState, list, label, callback, this.mailState, this.calendarState, this.filesState, this.flagState, this.expandedState, this.talkState), composer), composer, 12582912, 122);
                } else {
                    ((t2.p_2) composer).W();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AuthSession session = (AuthSession) this.source;
                F7BottomBarConfig config = (F7BottomBarConfig) this.options;
                n2 extraState = (u0_2) this.extra;
                a1_2 counterState = (a1_2) this.items;
                a1_2 handlerState = (a1_2) this.handler;
                Composer composer2 = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // For example, changed 3 gives shouldCompose true and forceFlag 1, while changed 2
                // gives false and 0; the T check then decides whether to draw or call W.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                t2.p_2 composerImpl = (t2.p_2) composer2;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    String serverUrl = session.getServerUrl();
                    String tabName = ((AppMenuTab) this.tabState.getValue()).name();
                    boolean expanded = (Boolean) this.expandedState.getValue();
                    // True only when the tab is Talk and talkState holds false.
                    boolean talkHidden = (AppMenuTab) this.tabState.getValue() == AppMenuTab.Talk && !(Boolean) this.talkState.getValue();
                    // The current tab has a selection only if its own selection state reports one
                    boolean hasSelection = true;
                    // Each test pairs a tab with its own state. For example, tab Mail with only
                    // the Calendar selection set still ends false.
                    if (((AppMenuTab) this.tabState.getValue() != AppMenuTab.Mail || !AppScreensKt.isMailSelected(this.mailState))
                            && ((AppMenuTab) this.tabState.getValue() != AppMenuTab.Calendar || !AppScreensKt.isCalendarSelected(this.calendarState))
                            && ((AppMenuTab) this.tabState.getValue() != AppMenuTab.Files || !AppScreensKt.isFilesSelected(this.filesState))) {
                        hasSelection = false;
                    }
                    boolean extraValue = (Boolean) extraState.getValue();
                    // Built only when Q returns the t2.l.a sentinel. No state change rebuilds it,
                    // so later renders reuse the first CounterAction.
                    Object counterAction = composerImpl.Q();
                    t2.e_2 empty = t2.l.a;
                    if (counterAction == empty) {
                        counterAction = new CounterAction(counterState, 2);
                        composerImpl.n0(counterAction);
                    }
                    // The non-short-circuit | runs f for every state on each render, even after an
                    // earlier operand has already reported a change.
                    boolean selectionChanged = composerImpl.f(this.tabState) | composerImpl.f(this.mailState) | composerImpl.f(this.calendarState) | composerImpl.f(this.filesState);
                    boolean runnerChanged = selectionChanged | composerImpl.f(this.flagState);
                    Object runner = composerImpl.Q();
                    // Rebuilt when f reports a change for the tab, any of the three selections or
                    // the flag, or when Q returns the sentinel; otherwise the object Q returned is
                    // reused.
                    if (runnerChanged || runner == empty) {
                        ActionRunnable actionRunnable = new ActionRunnable(this.tabState, this.mailState, this.calendarState, this.filesState, handlerState, this.flagState, 6);
                        composerImpl.n0(actionRunnable);
                        runner = actionRunnable;
                    }
                    // Each of the three FilterResetAction slots is keyed only on the tab and flag
                    // states and differs just in its last constructor argument.
                    boolean firstResetChanged = composerImpl.f(this.tabState) | composerImpl.f(this.flagState);
                    Object firstReset = composerImpl.Q();
                    if (firstResetChanged || firstReset == empty) {
                        firstReset = new FilterResetAction(this.tabState, this.flagState, 6);
                        composerImpl.n0(firstReset);
                    }
                    boolean secondResetChanged = composerImpl.f(this.tabState) | composerImpl.f(this.flagState);
                    Object secondReset = composerImpl.Q();
                    if (secondResetChanged || secondReset == empty) {
                        secondReset = new FilterResetAction(this.tabState, this.flagState, 7);
                        composerImpl.n0(secondReset);
                    }
                    boolean thirdResetChanged = composerImpl.f(this.tabState) | composerImpl.f(this.flagState);
                    Object thirdReset = composerImpl.Q();
                    if (thirdResetChanged || thirdReset == empty) {
                        thirdReset = new FilterResetAction(this.tabState, this.flagState, 8);
                        composerImpl.n0(thirdReset);
                    }
                    boolean expandedChanged = composerImpl.f(this.expandedState);
                    Object expandedToggle = composerImpl.Q();
                    // Rebuilt only when expandedState changes or Q returns the sentinel.
                    if (expandedChanged || expandedToggle == empty) {
                        expandedToggle = new StateSetter(this.expandedState, 18);
                        composerImpl.n0(expandedToggle);
                    }
                    // The six callbacks are passed by position, so their order here fixes which
                    // bar action each one drives.
                    F7BottomBarActions actions = new F7BottomBarActions((kotlin.jvm.functions.Function0) counterAction, (kotlin.jvm.functions.Function0) runner, (kotlin.jvm.functions.Function0) firstReset,
                            (kotlin.jvm.functions.Function0) secondReset, (kotlin.jvm.functions.Function0) thirdReset, (kotlin.jvm.functions.Function0) expandedToggle);
                    // The values above are read on every render, so the menu always gets the
                    // current tab, expanded, Talk, selection and extra values, along with the
                    // session's server URL.
                    SidebarMenu.renderMenu(serverUrl, this.title, config, actions, tabName, expanded, talkHidden, hasSelection, extraValue, null, composerImpl, 512);
                } else {
                    composerImpl.W();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
