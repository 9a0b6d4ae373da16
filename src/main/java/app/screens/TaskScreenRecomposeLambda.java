/*
 * Recompose callback for the task screen. It calls TaskListKt.TaskScreen again with the captured
 * session, modifier, tab index, title, flags and two actions.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import kotlin.jvm.functions.Function2;

public final class TaskScreenRecomposeLambda implements Function2 {
    public final AuthSession session;
    public final Modifier modifier;
    public final int tabIndex;
    public final String title;
    public final int flags;
    public final dm.a_2 onBack;
    public final dm.a_2 onMenu;
    public final int changedFlags;

    public TaskScreenRecomposeLambda(AuthSession session, Modifier modifier, int tabIndex, String title, int flags, dm.a_2 onBack, dm.a_2 onMenu, int changedFlags) {
        this.session = session;
        this.modifier = modifier;
        this.tabIndex = tabIndex;
        this.title = title;
        this.flags = flags;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        // Only changedFlags gets bit 0 set before conversion, so 8 becomes 9; the separate flags
        // field is passed through as stored.
        int updatedFlags = t2.q_2.J(changedFlags | 1);
        TaskListKt.TaskScreen(session, modifier, tabIndex, title, flags, onBack, onMenu, (Composer) o, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
