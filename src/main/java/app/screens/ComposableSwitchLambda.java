/*
 * Recompose callback for a task list section. Compose calls it with a Composer and an Integer of
 * changed flags, and it calls TaskComponentsKt.taskListSection again with all the captured
 * arguments. Both id branches make the same call.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final int id;
    public final String title;
    /**
     * Passed on by reference, so the section sees whatever the list holds at the moment of
     * recomposition.
     */
    public final ArrayList tasks;
    public final boolean expanded;
    public final String subtitle;
    public final boolean highlighted;
    public final dm.a_2 onHeaderClick;
    public final dm.c_2 onTaskClick;
    public final dm.c_2 onTaskLongClick;
    public final dm.a_2 onMore;
    public final Modifier modifier;

    public ComposableSwitchLambda(String title, ArrayList tasks, boolean expanded, String subtitle, boolean highlighted, dm.a_2 onHeaderClick, dm.c_2 onTaskClick, dm.c_2 onTaskLongClick, dm.a_2 onMore, Modifier modifier, int changedFlags, int id) {
        this.id = id;
        this.title = title;
        this.tasks = tasks;
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.onHeaderClick = onHeaderClick;
        this.onTaskClick = onTaskClick;
        this.onTaskLongClick = onTaskLongClick;
        this.onMore = onMore;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = this.id;
        String title = this.title;
        ArrayList tasks = this.tasks;
        boolean expanded = this.expanded;
        String subtitle = this.subtitle;
        boolean highlighted = this.highlighted;
        dm.a_2 onHeaderClick = this.onHeaderClick;
        dm.c_2 onTaskClick = this.onTaskClick;
        dm.c_2 onTaskLongClick = this.onTaskLongClick;
        dm.a_2 onMore = this.onMore;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                ((Integer) o2).getClass();
                // The flags come from a fixed constant, not from the changed flags in the second
                // argument or in the constructor.
                int updatedFlags = t2.q_2.J(805306369);
                // The first argument must be a Composer, or the cast throws ClassCastException.
                TaskComponentsKt.taskListSection(title, tasks, expanded, subtitle, highlighted, onHeaderClick, onTaskClick, onTaskLongClick, onMore, modifier, (Composer) o, updatedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) o2).getClass();
                int defaultUpdatedFlags = t2.q_2.J(805306369);
                TaskComponentsKt.taskListSection(title, tasks, expanded, subtitle, highlighted, onHeaderClick, onTaskClick, onTaskLongClick, onMore, modifier, (Composer) o, defaultUpdatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
