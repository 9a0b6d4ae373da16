/*
 * Compose content function that draws AppScreensKt.PinGate for the stored lock preferences, index
 * and content lambda.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AppLockPrefs;

public final class PageRenderer implements Function2 {
    public final int $kind;
    public final AppLockPrefs $prefs;
    public final int $index;
    public final b3.j_2 $content;

    public PageRenderer(AppLockPrefs prefs, int index, b3.j_2 content, int changed, int kind) {
        this.$kind = kind;
        this.$prefs = prefs;
        this.$index = index;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        Composer composer = (Composer) obj;
        // Cases 0 and 1 and the default all make the same PinGate call with flags t2.q_2.J(385),
        // so $kind does not change what is drawn; obj2 is not read.
        switch (kind) {
            case 0: {
                int changedFlags = t2.q_2.J(385);
                // $content is cast to Function2 here and throws ClassCastException if it does not
                // implement it.
                AppScreensKt.PinGate(this.$prefs, this.$index, (Function2) this.$content, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = t2.q_2.J(385);
                AppScreensKt.PinGate(this.$prefs, this.$index, (Function2) this.$content, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = t2.q_2.J(385);
                AppScreensKt.PinGate(this.$prefs, this.$index, (Function2) this.$content, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
