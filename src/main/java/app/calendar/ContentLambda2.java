/*
 * Renders one of seven title-and-subtitle rows drawn from the calendar, file browser and mail
 * screens, chosen by caseIndex, whenever Compose invokes it with a composer and a changed int.
 * Title, subtitle and onAction pass unchanged to the chosen composable. Each branch derives its
 * own changed flags from a fixed constant.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.files.BrowserScreens;
import app.functions.Action;
import app.mail.AccountSettingsUi;
import app.mail.ComposeScreens;
import app.runtime.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final Action onAction;
    /**
     * Set once in the constructor from the last argument. Values 0 to 5 select specific rows, and
     * any other value, including a negative one, draws the navigation row.
     */
    public final int caseIndex;

    public ContentLambda2(String str, String str2, Action action, int i, int i2) {
        this.caseIndex = i2;
        this.title = str;
        this.subtitle = str2;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Determine which specific type of UI row to render based on the
        // initialization parameters.
        switch(caseIndex) {
            case 0: {
                Composer composer = (Composer)composerObj;
                // The incoming int is unboxed but never forwarded, so a null or non-Integer
                // argument throws here before any row is drawn.
                int v = (Integer)intObj;

                // The flags come from a constant, not from the caller's int, so the changed value
                // the caller passes never reaches MenuRow.
                int targetResId = ComposeHelpers.updateChangedFlags( 49);
                // MenuRow takes a Function0, so onAction must implement that as well as Action, or
                // this cast throws ClassCastException.
                CalendarViews.MenuRow(title, subtitle, (kotlin.jvm.functions.Function0) onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerObj;
                int v = (Integer)intObj;

                int targetResId = ComposeHelpers.updateChangedFlags( 1);
                // The BrowserScreens and ComposeScreens rows take the Action directly, so cases 1
                // to 4 need no Function0 cast.
                BrowserScreens.optionButton(title, subtitle, onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerObj;
                int v = (Integer)intObj;

                int targetResId = ComposeHelpers.updateChangedFlags( 49);
                BrowserScreens.menuItem(title, subtitle, onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerObj;
                int v = (Integer)intObj;

                int targetResId = ComposeHelpers.updateChangedFlags( 1);
                BrowserScreens.FilePreview(title, subtitle, onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)composerObj;
                int v = (Integer)intObj;

                int targetResId = ComposeHelpers.updateChangedFlags( 49);
                ComposeScreens.showErrorMessage(title, subtitle, onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)composerObj;
                int v = (Integer)intObj;

                int targetResId = ComposeHelpers.updateChangedFlags( 1);
                AccountSettingsUi.ActionRow(title, subtitle, (kotlin.jvm.functions.Function0) onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
            // Reached for any caseIndex other than 0 to 5. Like case 5, it casts onAction to
            // Function0.
            default: {
                Composer composer = (Composer)composerObj;
                int v = (Integer)intObj;

                int targetResId = ComposeHelpers.updateChangedFlags( 1);
                AccountSettingsUi.NavigationRow(title, subtitle, (kotlin.jvm.functions.Function0) onAction, composer, targetResId);
                return Unit.INSTANCE;
            }
        }
    }
}
