/*
 * Gets and sets a view's saved-state registry owner through AndroidX.
 */
package util;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** androidx.savedstate's ViewTreeSavedStateRegistryOwner under a readable name. */
public final class MathUtils {
    private MathUtils() {
    }

    public static SavedStateRegistryOwner getOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }

    public static void setOwner(View view, SavedStateRegistryOwner owner) {
        ViewTreeSavedStateRegistryOwner.set(view, owner);
    }
}
