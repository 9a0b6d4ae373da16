/*
 * Two composable contents built over a CalendarUiState and one action, with the constructor
 * overload fixing the variant. Variant 0 draws a sync button whose label and enabled state are
 * read from the state when it composes. Variant 1 shows the date-time dialog with the action.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.ui.compose2.UiComponents;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeHelpers;
import runtime.ComposerImpl;

public final class SyncIndicatorContent implements Function2 {

    public final int variant;

    public final CalendarUiState state;

    public final Action content;

    public SyncIndicatorContent(CalendarUiState calendarUiState, Action action) {
        this.variant = 0;
        this.state = calendarUiState;
        this.content = action;
    }

    /**
     * The int argument is ignored; choosing this overload is what selects variant 1.
     */
    public SyncIndicatorContent(CalendarUiState calendarUiState, Action action, int i) {
        this.variant = 1;
        this.state = calendarUiState;
        this.content = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The label changes to the in-progress text while a sync is running.
                String str = this.state.syncing ? "Синхронизация…" : "Синхронизировать";
                boolean z = this.state.syncEnabled;
                CalendarUiState calendarUiState = this.state;
                // The button is enabled only when sync is enabled, no sync is running, and the
                // selected device calendar id is above 0. For example, syncEnabled true, syncing
                // false and id 0 still leaves it disabled.
                boolean z2 = z && !calendarUiState.syncing && calendarUiState.selectedDeviceCalendarId > 0;
                Action action = this.content;
                // The action must also be a Function0, or the cast throws ClassCastException.
                UiComponents.gradientButton(str, (kotlin.jvm.functions.Function0) action, null, z2, composer, 0, 4);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EventScreensKt.DateTimeDialog(this.state, (kotlin.jvm.functions.Function0) this.content, composer2, ComposeHelpers.composeFlags(1));
                return Unit.INSTANCE;
        }
    }
}
