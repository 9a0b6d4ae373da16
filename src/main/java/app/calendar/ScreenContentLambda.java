/*
 * Holds a CalendarUiState and fourteen callbacks so that EventFormKt.EventEditorScreen can be
 * called later as a Function2 taking a Composer and an Integer.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final CalendarUiState state;
    public final dm.a_2 onRefresh;
    public final dm.c_2 onItemClick;
    public final dm.a_2 onBack;
    public final dm.a_2 onDelete;
    public final dm.c_2 onEdit;
    public final dm.c_2 onAdd;
    public final dm.c_2 onSearch;
    public final dm.c_2 onSelect;
    public final dm.c_2 onToggle;
    public final dm.a_2 header;
    public final dm.a_2 footer;
    public final dm.a_2 empty;
    public final dm.c_2 onSort;
    public final dm.a_2 trailing;

    /**
     * Each argument goes into the field at the same position, and invoke passes the fields in that
     * same order, so EventEditorScreen receives the captured values in the order the caller gave
     * them.
     */
    public ScreenContentLambda(CalendarUiState calendarUiState, dm.a_2 action, dm.c_2 valueCallback2, dm.a_2 action2, dm.a_2 action3, dm.c_2 valueCallback22, dm.c_2 valueCallback23, dm.c_2 valueCallback24, dm.c_2 valueCallback25, dm.c_2 valueCallback26, dm.a_2 action4, dm.a_2 action5, dm.a_2 action6, dm.c_2 valueCallback27, dm.a_2 action7, int changed) {
        this.state = calendarUiState;
        this.onRefresh = action;
        this.onItemClick = valueCallback2;
        this.onBack = action2;
        this.onDelete = action3;
        this.onEdit = valueCallback22;
        this.onAdd = valueCallback23;
        this.onSearch = valueCallback24;
        this.onSelect = valueCallback25;
        this.onToggle = valueCallback26;
        this.header = action4;
        this.footer = action5;
        this.empty = action6;
        this.onSort = valueCallback27;
        this.trailing = action7;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 must be a non-null Integer or the cast and getClass call below
        // throw, though its value is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The value passed through t2.q_2.J is the constant 1, whatever was captured.
        int i = t2.q_2.J(1);
        EventFormKt.EventEditorScreen(state, onRefresh, onItemClick, onBack, onDelete, onEdit, onAdd, onSearch, onSelect, onToggle, header, footer, empty, onSort, trailing, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
