/*
 * Compose content function for the bottom bar. It reads the current tab and, unless the Talk tab
 * is expanded, draws F7BottomBarKt.F7BottomBar with the selected index and a ModeContent lambda.
 * That lambda is built from the session, talk, search, title, bar config and badge state.
 * currentTab, talkExpanded and selectedIndex are read here; the other constructor values are only
 * passed on to ModeContent or the bar.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;
import app.screens.ModeContent;
import t2.a1_2;
import app.ui.compose2.F7BottomBarConfig;
import app.ui.compose2.F7BottomBarKt;

public final class TalkBar implements Function2 {
    public final boolean $barVisible;
    public final t2.u0_2 $currentTab;
    public final t2.u0_2 $talkExpanded;
    public final a1_2 $selectedIndex;
    public final AuthSession $session;
    public final t2.u0_2 $talkState;
    public final t2.u0_2 $talkInput;
    public final t2.u0_2 $talkTarget;
    public final t2.u0_2 $detailTarget;
    public final t2.u0_2 $searchVisible;
    public final String $title;
    public final F7BottomBarConfig $barConfig;
    public final t2.u0_2 $searchSelection;
    public final a1_2 $badgeCount;
    public final a1_2 $badgeIndex;

    public TalkBar(boolean barVisible, t2.u0_2 currentTab, t2.u0_2 talkExpanded, a1_2 selectedIndex,
            AuthSession session, t2.u0_2 talkState, t2.u0_2 talkInput, t2.u0_2 talkTarget, t2.u0_2 detailTarget,
            t2.u0_2 searchVisible, String title, F7BottomBarConfig barConfig, t2.u0_2 searchSelection,
            a1_2 badgeCount, a1_2 badgeIndex) {
        this.$barVisible = barVisible;
        this.$currentTab = currentTab;
        this.$talkExpanded = talkExpanded;
        this.$selectedIndex = selectedIndex;
        this.$session = session;
        this.$talkState = talkState;
        this.$talkInput = talkInput;
        this.$talkTarget = talkTarget;
        this.$detailTarget = detailTarget;
        this.$searchVisible = searchVisible;
        this.$title = title;
        this.$barConfig = barConfig;
        this.$searchSelection = searchSelection;
        this.$badgeCount = badgeCount;
        this.$badgeIndex = badgeIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // shouldRun is false only when the low two bits of changed equal 2, for example 2 or 6;
        // flags keeps bit 0. When T returns false, the body is skipped and W runs.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        t2.p_2 composerImpl = (t2.p_2) composer;
        if (composerImpl.T(flags, shouldRun)) {
            t2.u0_2 currentTab = this.$currentTab;
            AppMenuTab tab = (AppMenuTab) currentTab.getValue();
            // Because && short-circuits, talkExpanded is read and unboxed only when the tab is
            // Talk; a null tab is not Talk and leads to the bar branch.
            t2.u0_2 talkExpanded = this.$talkExpanded;
            // The bottom bar is hidden while the expanded Talk tab is shown.
            if (tab == AppMenuTab.Talk && (Boolean) talkExpanded.getValue()) {
                // This branch emits nothing between c0 and p(false), and its c0 key differs from
                // the other branch's.
                composerImpl.c0(-1212425150);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1215611826);
                // selected is read from $selectedIndex.w() on this pass and handed to the bar as a
                // plain int.
                int selected = this.$selectedIndex.w();
                b3.j_2 content = b3.k.c(-1768936721, new ModeContent(this.$session, currentTab, this.$talkState,
                        this.$talkInput, this.$talkTarget, this.$detailTarget, this.$searchVisible, this.$title,
                        this.$barConfig, talkExpanded, this.$searchSelection, this.$badgeCount, this.$badgeIndex),
                        composerImpl);
                // $barVisible goes to the bar unchanged, so the bar call still happens when it is
                // false; only the expanded-Talk check above skips it.
                F7BottomBarKt.F7BottomBar(this.$barVisible, selected, null, (kotlin.jvm.functions.Function2) content, composerImpl, 221190);
                composerImpl.p(false);
            }
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
