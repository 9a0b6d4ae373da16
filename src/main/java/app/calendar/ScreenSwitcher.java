/*
 * Draws a checkbox-style row from captured text, a boolean and a callback, with the variant
 * choosing between four CheckboxRow implementations: event screens, file browser, mail, and
 * account settings. Each case ignores the incoming Integer, except that a null one throws, and
 * passes fixed flags to composeFlags.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.files.BrowserScreens;
import app.mail.AccountSettingsUi;
import app.mail.MailUi;
import functions.ValueCallback2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeHelpers;

public final class ScreenSwitcher implements Function2 {

    public final int variant;

    public final String text;

    public final boolean flag;

    public final ValueCallback2 onClick;

    public ScreenSwitcher(String str, boolean z, ValueCallback2 value_callback2, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.flag = z;
        this.onClick = value_callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0–2 uses the account-settings row.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For variants 0, 2 and the default, onClick must also implement Function1, or the
                // cast throws ClassCastException; variant 1 passes it as a ValueCallback2 without
                // a cast.
                EventScreensKt.CheckboxRow(this.text, this.flag, (kotlin.jvm.functions.Function1) this.onClick, composer, ComposeHelpers.composeFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                BrowserScreens.checkboxRow(this.text, this.flag, this.onClick, composer2, ComposeHelpers.composeFlags(7));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MailUi.CheckboxRow(this.text, this.flag, (kotlin.jvm.functions.Function1) this.onClick, composer3, ComposeHelpers.composeFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountSettingsUi.CheckboxRow(this.text, this.flag, (kotlin.jvm.functions.Function1) this.onClick, composer4, ComposeHelpers.composeFlags(391));
                return Unit.INSTANCE;
        }
    }
}
