package v9;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in (library class not identified): the lifecycle observer SavedStateProviderFactory kind 0
 * makes and registers on its owner's lifecycle; what it does on each event is in no source, so it
 * keeps DefaultLifecycleObserver's empty callbacks.
 */
public final class LifecycleListener implements DefaultLifecycleObserver {
}
