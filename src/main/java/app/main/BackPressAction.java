/*
 * Closes at most one open layer per call by checking eight boolean state holders in a fixed order
 * and setting the first one that is true to false. When none is set, it asks
 * AppScreensKt.popAppSection for an AppMenuTab from pendingResult and stores a non-null result in
 * resultState. When that also yields null and the context is an Activity, the task is moved to the
 * back. Every path returns kotlin.Unit.
 */
package app.main;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the context and ten state holders given by the caller, so flags cleared here are seen by
 * any other code sharing the same holders.
 */
public final class BackPressAction implements dm.a_2 {
    public final Context context;
    public final t2.u0_2 menuExpanded;
    public final t2.u0_2 dialogOpen;
    public final t2.u0_2 drawerOpen;
    public final t2.u0_2 selectionActive;
    public final t2.u0_2 searchActive;
    public final t2.u0_2 editMode;
    public final t2.u0_2 confirmVisible;
    public final t2.u0_2 snackbarVisible;
    public final t2.u0_2 pendingResult;
    public final t2.u0_2 resultState;

    public BackPressAction(Context context, t2.u0_2 mutableState, t2.u0_2 mutableState2, t2.u0_2 mutableState3, t2.u0_2 mutableState4, t2.u0_2 mutableState5, t2.u0_2 mutableState6, t2.u0_2 mutableState7, t2.u0_2 mutableState8, t2.u0_2 mutableState9, t2.u0_2 mutableState10) {
        this.context = context;
        this.menuExpanded = mutableState;
        this.dialogOpen = mutableState2;
        this.drawerOpen = mutableState3;
        this.selectionActive = mutableState4;
        this.searchActive = mutableState5;
        this.editMode = mutableState6;
        this.confirmVisible = mutableState7;
        this.snackbarVisible = mutableState8;
        this.pendingResult = mutableState9;
        this.resultState = mutableState10;
    }

    @Override
    public final Object a() {
        t2.u0_2 mutableState = this.menuExpanded;
        // Each flag is cast to Boolean and unboxed, so each holder read this way must contain a
        // non-null Boolean. Example: with the menu and dialog flags both true, the first call
        // clears only the menu flag and returns, and a second call clears the dialog flag.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState2 = this.dialogOpen;
        if (((Boolean) mutableState2.getValue()).booleanValue()) {
            mutableState2.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState3 = this.drawerOpen;
        if (((Boolean) mutableState3.getValue()).booleanValue()) {
            mutableState3.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState4 = this.selectionActive;
        // These three flags are tested through AppScreensKt helpers instead of a direct read, but
        // they are cleared the same way and keep their place in the order.
        if (AppScreensKt.isMailSelected(mutableState4)) {
            mutableState4.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState5 = this.searchActive;
        if (AppScreensKt.isCalendarSelected(mutableState5)) {
            mutableState5.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState6 = this.editMode;
        if (AppScreensKt.isFilesSelected(mutableState6)) {
            mutableState6.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState7 = this.confirmVisible;
        if (((Boolean) mutableState7.getValue()).booleanValue()) {
            mutableState7.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState8 = this.snackbarVisible;
        if (((Boolean) mutableState8.getValue()).booleanValue()) {
            mutableState8.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        t2.u0_2 mutableState9 = this.resultState;
        // Reached only when every flag above is false; a non-null section is written to
        // resultState and nothing else happens.
        AppMenuTab appMenuTabPopAppSection = AppScreensKt.popAppSection(this.pendingResult);
        if (appMenuTabPopAppSection != null) {
            mutableState9.setValue(appMenuTabPopAppSection);
        } else {
            Context context = this.context;
            // A context that is not an Activity ends the call with no effect.
            // moveTaskToBack(false) moves the task only when this activity is the root of its
            // task.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.moveTaskToBack(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
