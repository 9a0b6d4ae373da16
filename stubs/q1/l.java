package q1;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.Method;

/** Compose foundation-layout BoxKt: a Box(modifier), b placeInBox, d the Box measure policy. */
public final class l {
    private static Method placeInBox;

    private l() {}

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** placeInBox is private in BoxKt; its accessor is synthetic, so it is reached by reflection. */
    public static void b(Placeable.PlacementScope scope, Placeable placeable, Measurable measurable,
                         LayoutDirection layoutDirection, int boxWidth, int boxHeight, Alignment alignment) {
        try {
            if (placeInBox == null) {
                placeInBox = BoxKt.class.getMethod("access$placeInBox", Placeable.PlacementScope.class, Placeable.class,
                        Measurable.class, LayoutDirection.class, int.class, int.class, Alignment.class);
            }
            placeInBox.invoke(null, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The policies are BoxMeasurePolicy instances, made app.compose.t0_2 (an f4.t0_2) by build/bridge.txt. */
    public static app.compose.t0_2 d(Alignment alignment, boolean propagateMinConstraints) {
        return (app.compose.t0_2) BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
