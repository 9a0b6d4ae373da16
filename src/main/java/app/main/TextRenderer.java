/*
 * Compose content function that draws AppScreensKt.AuthHeader from the stored title, subtitle,
 * name, int settings and callbacks.
 */
package app.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final int $modifier;
    public final String $name;
    public final dm.c_2 $background;
    public final dm.a_2 $onConfirm;
    public final dm.a_2 $onDismiss;
    public final Function2 $color;
    public final int $changed;
    public final int $alpha;

    public TextRenderer(String title, String subtitle, int modifier, String name, dm.c_2 background,
            dm.a_2 onConfirm, dm.a_2 onDismiss, Function2 color, int changed, int alpha) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$name = name;
        this.$background = background;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$color = color;
        this.$changed = changed;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only $changed gets bit 0 set through t2.q_2.J($changed | 1); $alpha goes in unchanged as
        // the last argument, and obj2 is not read.
        int changedFlags = t2.q_2.J(this.$changed | 1);
        // $background is cast to Function1 and the two callbacks to Function0; any value not
        // implementing that interface throws ClassCastException.
        AppScreensKt.AuthHeader(this.$title, this.$subtitle, this.$modifier, this.$name, (kotlin.jvm.functions.Function1) this.$background,
                (kotlin.jvm.functions.Function0) this.$onConfirm, (kotlin.jvm.functions.Function0) this.$onDismiss, this.$color, composer, changedFlags, this.$alpha);
        return Unit.INSTANCE;
    }
}
