/*
 * Draws one of two dialog bodies, depending on which constructor built the object. The first body
 * is a panel sized by fillFraction(0.86) with the white2 theme color, wrapping a
 * PanelContentLambda. The second is a date picker. Both constructors store their arguments in the
 * same untyped slots, and invoke casts the slots back to the types that constructor put there.
 */
package app.calendar;

import android.content.Context;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;

import app.auth.AuthSession;
import app.compose.content.CalendarRepository;
import app.compose.content.DatePickers;
import app.compose.content.Panels;
import app.compose.content.SheetMetrics;
import app.coroutines.CoroutineScope;
import app.dispatch.ComposableLambdas;
import app.focus.FocusRequester;
import app.functions.ValueCallback2;
import app.layout.SizeModifiers;
import app.modifier.ModifierCompanion;
import app.reminders.ReminderModel;
import app.runtime.ComposeHelpers;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import app.session2.DateFormatterSource;
import app.ui.compose2.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The UI composable lambda for the calendar creation dialog content.
 */
public final class DialogContentLambda2 implements Function2 {
    /**
     * Set to 0 by the panel constructor and 1 by the date picker constructor. Invoke sends every
     * value other than 0 to the date picker branch.
     */
    public final int caseIndex;
    /**
     * Slot types depend on caseIndex. For example, state holds a CalendarViewModel in case 0 but a
     * DateFormatterSource in case 1, so read these fields only through the casts in the matching
     * branch.
     */
    public final Object value;
    public final Object state;
    public final Object arg1;
    public final Object arg2;
    /**
     * The only field with the same type in both layouts. It goes into PanelContentLambda in case 0
     * and becomes the date picker's second argument in case 1.
     */
    public final ValueCallback2 onDismiss;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    public DialogContentLambda2(AuthSession authSession, CalendarViewModel calendarViewModel, CoroutineScope coroutineScope, SheetMetrics sheetMetrics, ValueCallback2 callback, Context context, d.j_2 launcherDelegate, MutableState mutableState) {
        this.caseIndex = 0;
        this.value = authSession;
        this.state = calendarViewModel;
        this.arg1 = coroutineScope;
        this.arg2 = sheetMetrics;
        this.onDismiss = callback;
        this.arg3 = context;
        this.arg4 = launcherDelegate;
        this.arg5 = mutableState;
    }

    public DialogContentLambda2(Long l, ValueCallback2 callback, DateFormatterSource dateFormatterSource, ReminderModel reminderModel, DatePickerFormatter datePickerFormatter, CalendarRepository dateFormat, DatePickerColors dateRangePickerColors, FocusRequester focusRequester, int i) {
        this.caseIndex = 1;
        this.value = l;
        this.onDismiss = callback;
        // The argument order differs from the slot order here: the callback is assigned before
        // dateFormatterSource, which lands in state.
        this.state = dateFormatterSource;
        this.arg1 = reminderModel;
        this.arg2 = datePickerFormatter;
        this.arg3 = dateFormat;
        this.arg4 = dateRangePickerColors;
        this.arg5 = focusRequester;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch(this.caseIndex) {
            case 0: {
                AuthSession authSession = (AuthSession)this.value;
                CalendarViewModel viewModel = (CalendarViewModel)this.state;
                CoroutineScope scope = (CoroutineScope)this.arg1;
                SheetMetrics sheetMetrics = (SheetMetrics)this.arg2;
                Context context = (Context)this.arg3;
                d.j_2 launcher = (d.j_2)this.arg4;
                MutableState mutableState = (MutableState)this.arg5;
                Composer composer = (Composer) composerObj;

                int changedValue = ((Integer) intObj).intValue();
                // Masking with 3 keeps the two lowest bits. For example, a changed value of 6
                // (binary 110) gives 2, which lets the skip check below run.
                int changedFlags = changedValue & 3;

                // Nothing changed: skip the group when the composer allows it.
                if (changedFlags == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // A masked value of 2 alone does not skip the group. It is dropped only when
                    // the composer also reports that it is skipping; otherwise the panel is
                    // emitted again.
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                // composableLambda registers PanelContentLambda under a fixed integer key with the
                // current composer, handing it the seven cast values plus onDismiss.
                Panels.Panel(SizeModifiers.fillFraction(ModifierCompanion.INSTANCE, 0.86F), null, ThemeColors.white2, 0L, 0.0F, null, ComposableLambdas.composableLambda(-1868428067, new PanelContentLambda(authSession, viewModel, scope, sheetMetrics, this.onDismiss, context, launcher, mutableState), composer), composer, 1572870);
                return Unit.INSTANCE;
            }
            default: {
                // The date is a boxed Long, so a null date passes through to DatePicker as is.
                Long selectedDate = (Long)this.value;
                DateFormatterSource formatterSource = (DateFormatterSource)this.state;
                ReminderModel reminderModel = (ReminderModel)this.arg1;
                DatePickerFormatter formatter = (DatePickerFormatter)this.arg2;
                CalendarRepository repository = (CalendarRepository)this.arg3;
                DatePickerColors colors = (DatePickerColors)this.arg4;
                FocusRequester focusRequester = (FocusRequester)this.arg5;
                Composer composer = (Composer) composerObj;

                ((Integer) intObj).getClass();
                int changed = ComposeHelpers.updateChangedFlags( 1);

                DatePickers.DatePicker(selectedDate, this.onDismiss, formatterSource, reminderModel, formatter, repository, colors, focusRequester, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
