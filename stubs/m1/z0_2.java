package m1;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;

/** Compose foundation's AnchoredDraggable file class: a its minimum fling velocity (125 dp); callers read it only to initialise the class. */
public final class z0_2 {
    private z0_2() {}

    public static final float a = AnchoredDraggableKt.getAnchoredDraggableMinFlingVelocity();
}
