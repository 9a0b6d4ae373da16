package o3;

import androidx.compose.ui.graphics.ColorFilter;

/** Compose's tint color filter (ColorFilter.tint(color, blendMode)) under its R8 name. */
public final class k extends ColorFilter {
    public k(long color, int blendMode) {
        super(TintFilters.tint(color, blendMode));
    }
}
