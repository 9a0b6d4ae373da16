package app.compose.content;

import androidx.compose.material3.DrawerState;
import androidx.compose.ui.unit.Density;

/** Material 3 DrawerState under a readable name; the runtime's DrawerState is one (build/bridge.txt). */
public interface SheetMetrics {
    /** The drawer's current offset (DrawerState.currentOffset). */
    default float currentValue() {
        return ((DrawerState) (Object) this).getCurrentOffset();
    }

    /** The density the drawer composables set on the state; null before they do. */
    default Density getDensity() {
        return ((DrawerState) (Object) this).getDensity$material3();
    }
}
