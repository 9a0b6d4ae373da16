/*
 * Compose content function that draws AppScreensKt.PinDots for the stored $content and ignores
 * obj2.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntRenderer implements Function2 {
    public final int $content;
    public final int $color;

    public IntRenderer(int content, int color) {
        this.$content = content;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // $color | 1 sets bit 0 before J: 4 becomes 5, while 5 stays 5.
        int changedFlags = t2.q_2.J(this.$color | 1);
        AppScreensKt.PinDots(this.$content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
