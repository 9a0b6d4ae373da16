/*
 * Renders a title, subtitle and modifier through one of two composables: variant 0 calls
 * BrowserScreens.showFileHeader and any other $arity calls MailUi.Avatar. The incoming change
 * flags are only null-checked; each branch passes its own fixed value through t2.q_2.J instead.
 */
package app.files;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.mail.MailUi;

public final class TitledContentLambda implements Function2 {
    public final int $arity;
    public final String $title;
    public final String $subtitle;
    public final Modifier $modifier;

    public TitledContentLambda(String str, String str2, Modifier modifier, int i, int i1) {
        this.$arity = i1;
        this.$title = str;
        this.$subtitle = str2;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $arity = this.$arity;
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch ($arity) {
            case 0:
                {
                    int $dirty = t2.q_2.J(7);
                    // Both branches pass the same title, subtitle and modifier in the same order.
                    BrowserScreens.showFileHeader($title, $subtitle, $modifier, $composer, $dirty);
                    break;
                }
            default:
                {
                    int $dirty = t2.q_2.J(385);
                    MailUi.Avatar($title, $subtitle, $modifier, $composer, $dirty);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
