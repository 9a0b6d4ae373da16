/*
 * Composable lambda that draws a swipe-to-dismiss surface, passing ThemeColors.onSecondary, with a
 * TaskEditorContent inside. Every field is captured at construction and only forwarded.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import app.ui.compose2.SwipeDismissKt;
import app.ui.compose2.ThemeColors;

import kotlin.jvm.functions.Function2;

import app.compose.content.m8_2;

import t2.u0_2;

public final class ScaffoldContent implements Function2 {
    public final dm.a_2 onAction;
    public final boolean isSelected;
    public final u0_2 calendarState;
    public final dm.a_2 onBack;
    public final u0_2 filesState;
    public final String sectionTitle;
    public final u0_2 contentState;
    public final u0_2 searchState;
    public final TaskItem onSelect;
    public final u0_2 tabState;
    public final dm.a_2 onRefresh;
    public final u0_2 flagState;
    public final dm.e_2 config;

    public ScaffoldContent(dm.a_2 onAction, String sectionTitle, u0_2 tabState, u0_2 searchState, u0_2 calendarState, TaskItem onSelect, u0_2 filesState, dm.a_2 onBack, boolean isSelected, dm.a_2 onRefresh, u0_2 contentState, u0_2 flagState, dm.e_2 config) {
        this.onAction = onAction;
        this.sectionTitle = sectionTitle;
        this.tabState = tabState;
        this.searchState = searchState;
        this.calendarState = calendarState;
        this.onSelect = onSelect;
        this.filesState = filesState;
        this.onBack = onBack;
        this.isSelected = isSelected;
        this.onRefresh = onRefresh;
        this.contentState = contentState;
        this.flagState = flagState;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Skips drawing and calls W() only when the low two bits of the changed flags equal 2 and
        // F() returns true; any other flag value draws.
        if ((((Integer) changedObject).intValue() & 3) != 2 || !((t2.p_2) composer).F()) {
            // Only onAction feeds swipeToDismiss. The other twelve fields go to TaskEditorContent
            // in the same order as this constructor's parameters after onAction. Several share the
            // u0_2 type, so a swapped argument would still compile.
            m8_2.a(SwipeDismissKt.swipeToDismiss(q1.u1_2.c, this.onAction, false, 7), null, ThemeColors.onSecondary, 0L, 0.0f, 0.0f, b3.k.c(440901002, new TaskEditorContent(this.sectionTitle, this.tabState, this.searchState, this.calendarState, this.onSelect, this.filesState, this.onBack, this.isSelected, this.onRefresh, this.contentState, this.flagState, this.config), composer), composer, 12582912, 122);
        } else {
            ((t2.p_2) composer).W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
