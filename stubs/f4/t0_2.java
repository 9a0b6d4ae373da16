package f4;

/** Compose ui MeasurePolicy; Box's own policy (BoxMeasurePolicy) is made one of these (build/bridge.txt). */
public interface t0_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
