package app.compat;

import androidx.activity.OnBackPressedDispatcher;

/**
 * The back-press dispatcher a ComponentOwner exposes (AndroidX Activity's OnBackPressedDispatcher,
 * which is final, so a handle type here): SavedStateProviderFactory builds it with the fallback run
 * when no callback takes a back press.
 */
public final class TaskScreenRecomposeLambda {
    public final OnBackPressedDispatcher dispatcher;

    public TaskScreenRecomposeLambda(Runnable fallback) {
        this.dispatcher = new OnBackPressedDispatcher(fallback);
    }
}
