package app.compat;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for the library component whose lazy parts SavedStateProviderFactory makes (its class is
 * not identified; nothing in the sources builds one): its lifecycle, whose registry takes observers,
 * and its own back handling, which its back-press dispatcher falls back to.
 */
public abstract class SiteEntry {
    public abstract Lifecycle getLifecycle();

    public abstract void onBackPressed();

    /** The component's lifecycle as the code reads it: its registry. */
    public static final class Lifecycle {
        public final LifecycleRegistry lifecycleRegistry;

        public Lifecycle(LifecycleRegistry lifecycleRegistry) {
            this.lifecycleRegistry = lifecycleRegistry;
        }
    }
}
