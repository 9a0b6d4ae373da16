/*
 * Holds a navigation dispatcher and an OnBackPressedDispatcher, either of which may be null but
 * never both.
 */
package app.dispatch2;

import app.compat.OnBackPressedDispatcher;
import app.navigation.ChatBindingLayout;

public final class DispatcherPair {
    public final ChatBindingLayout navigationDispatcher;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    public DispatcherPair(ChatBindingLayout chatBindingLayout, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.navigationDispatcher = chatBindingLayout;
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        // Picks the first non-null of the two, so the result is null only when both are null; for
        // example (null, dispatcher) passes but (null, null) throws.
        if ((chatBindingLayout == null ? onBackPressedDispatcher : chatBindingLayout) == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }
}
