/*
 * Captures an ImageVector, a modifier, a weight, an enabled flag, a click action and a b3.j_2
 * value so that EventFormKt.SectionCard can be called later as a Function2.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class WidgetLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector layout;
    public final Modifier modifier;
    public final float weight;
    public final boolean enabled;
    public final dm.a_2 onClick;
    public final b3.j_2 shape;
    public final int changed;
    public final int defaults;

    public WidgetLambda(androidx.compose.ui.graphics.vector.ImageVector imageVector, Modifier modifier, float weight, boolean z, dm.a_2 action, b3.j_2 composeLambda, int changed, int defaults) {
        this.layout = imageVector;
        this.modifier = modifier;
        this.weight = weight;
        this.enabled = z;
        this.onClick = action;
        this.shape = composeLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the casts throw.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The lowest bit of changed is set before it goes through t2.q_2.J, so a stored 4 arrives
        // as 5, while defaults is passed as given.
        int i = t2.q_2.J(this.changed | 1);
        EventFormKt.SectionCard(layout, modifier, weight, enabled, onClick, shape, composer, i, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
