/*
 * A Function2 that redraws an icon through IconRenderer.drawIcon, using the Composer from its
 * first argument; the second argument is ignored.
 */
package app.ui5;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final int kind;
    public final IconRenderer owner;
    public final Icon icon;

    public IconContentLambda(IconRenderer owner, Icon icon, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds make the same call; kind only records which return path in drawIcon created
        // the lambda.
        switch (kind) {
            case 0:
                owner.drawIcon(icon, (Composer) obj, t2.q_2.J(49));
                return Unit.INSTANCE;
            default:
                owner.drawIcon(icon, (Composer) obj, t2.q_2.J(49));
                return Unit.INSTANCE;
        }
    }
}
