package q1;

/** Compose foundation-layout BoxKt: d = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
public final class l {
    private l() {
    }

    public static f4.t0_2 d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return (f4.t0_2) androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
