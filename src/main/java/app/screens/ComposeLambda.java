/*
 * Recompose callback for the task toolbar. When invoked with a Composer and an Integer, it calls
 * TaskComponentsKt.taskToolbar again with every captured argument. It keeps both the changed flags
 * and the default flags, and passes each of them through t2.q_2.J.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final String title;
    public final boolean showBack;
    public final String subtitle;
    public final boolean showSearch;
    public final dm.c_2 onSearchChange;
    public final dm.a_2 onBack;
    public final dm.a_2 onSettings;
    public final dm.a_2 onSort;
    public final dm.a_2 onDelete;
    public final dm.a_2 onAdd;
    public final dm.a_2 onMore;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeLambda(String title, boolean showBack, String subtitle, boolean showSearch, dm.c_2 onSearchChange, dm.a_2 onBack, dm.a_2 onSettings, dm.a_2 onSort, dm.a_2 onDelete, dm.a_2 onAdd, dm.a_2 onMore, Modifier modifier, int changedFlags, int defaultFlags) {
        this.title = title;
        this.showBack = showBack;
        this.subtitle = subtitle;
        this.showSearch = showSearch;
        this.onSearchChange = onSearchChange;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onSort = onSort;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
        this.onMore = onMore;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        // OR-ing in 1 forces bit 0 of the stored changed flags on before conversion; for example 6
        // becomes 7, and 7 stays 7.
        int updatedFlags = t2.q_2.J(changedFlags | 1);
        // The default flags are converted as stored, without the extra bit.
        int updatedDefaults = t2.q_2.J(defaultFlags);
        TaskComponentsKt.taskToolbar(title, showBack, subtitle, showSearch, onSearchChange, onBack, onSettings, onSort, onDelete, onAdd, onMore, modifier, (Composer) o, updatedFlags, updatedDefaults);
        return kotlin.Unit.INSTANCE;
    }
}
