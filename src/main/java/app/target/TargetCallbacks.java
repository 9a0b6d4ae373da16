/*
 * Declares three drawable callbacks with empty defaults, so implementers override only those they
 * need.
 */
package app.target;

import android.graphics.drawable.Drawable;

public interface TargetCallbacks {
    default void onStart(Drawable error) {
    }

    default void onError2(Drawable error) {
    }

    default void onPlaceholder(Drawable placeholder) {
    }
}
