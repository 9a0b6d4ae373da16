/*
 * Serves as a click handler for calendar access. If the context lacks calendar permissions, it
 * hands the read and write calendar permission names to the launcher so it can request them.
 * Otherwise it calls promptOrReload on the view model.
 */
package app.calendar;

import android.content.Context;

import kotlin.Unit;
import app.functions.Action;

/**
 * Calendar permission request action for Android calendar functionality.
 */
public final class CalendarPermissionAction implements Action {
    public final CalendarViewModel owner;
    public final Context context;
    public final d.j_2 launcher;
    public final int kind;

    public CalendarPermissionAction(CalendarViewModel viewModel, Context context, d.j_2 launcher, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public Object a() {
        // Every kind runs the same permission check
        if (!CalendarEventsKt.hasCalendarPermissions(this.context)) {
            String[] requiredPermissions = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
            this.launcher.O(requiredPermissions);
        } else {
            this.owner.promptOrReload();
        }
        // Returns Unit so the action fits callers that expect a Kotlin Unit result.
        return Unit.INSTANCE;
    }
}
