/*
 * Compose content function that draws AppScreensKt.PinLockContent, handing over the AppLockPrefs
 * kept in $color, the int $content and $formatter as a Function0.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AppLockPrefs;

public final class RenderAction implements Function2 {
    public final int $kind;
    public final AppLockPrefs $color;
    public final int $content;
    public final dm.a_2 $formatter;
    public final int $width;

    public RenderAction(AppLockPrefs appLockPrefs, int content, dm.a_2 formatter, int width, int kind) {
        this.$kind = kind;
        this.$color = appLockPrefs;
        this.$content = content;
        this.$formatter = formatter;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        Composer composer = (Composer) obj;
        // Both branches make the same call. The flags come from t2.q_2.J($width | 1), so a $width
        // of 0 gives J(1) and a $width of 6 gives J(7); obj2 is not read.
        switch (kind) {
            case 0: {
                int changedFlags = t2.q_2.J(this.$width | 1);
                AppScreensKt.PinLockContent(this.$color, this.$content, (kotlin.jvm.functions.Function0) this.$formatter, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = t2.q_2.J(this.$width | 1);
                AppScreensKt.PinLockContent(this.$color, this.$content, (kotlin.jvm.functions.Function0) this.$formatter, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
