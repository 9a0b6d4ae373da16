/*
 * Supplies a float from a drawer's metrics, with the variant choosing which one: variant 0 returns
 * the current value, and every other variant multiplies SheetDefaults.Unspecified by the drawer's
 * density.
 */
package app.calendar;

import app.compose.content.SheetDefaults;
import app.compose.content.SheetMetrics;
import functions.Action;
import androidx.compose.ui.unit.Density;

public final class DrawerDensity implements Action {
    /**
     * Selects the result of invoke: 0 gives the current value, and any other number gives the
     * density-scaled value.
     */
    public final int variant;

    public final SheetMetrics drawerState;

    public DrawerDensity(SheetMetrics drawerState, int i) {
        this.variant = i;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.drawerState.currentValue());
            default:
                Density density = this.drawerState.getDensity();
                // A density is needed for the conversion, so when none has been set the call fails
                // with IllegalArgumentException and returns no value.
                if (density != null) {
                    return Float.valueOf(density.getDensity() * SheetDefaults.Unspecified);
                }
                StringBuilder sb = new StringBuilder("The density on DrawerState (");
                sb.append(this.drawerState);
                sb.append(") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                throw new IllegalArgumentException(sb.toString().toString());
        }
    }
}
