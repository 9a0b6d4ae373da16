package app.compat;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * AndroidX Activity's ComponentActivity under the name the compat classes give it, with the
 * internals they touch: the context-aware helper (presenter.view, the available context), the
 * fully-drawn reporter (filter), the view-model store and the result registry's state (actionType).
 */
public class EmojiPageView extends ComponentActivity {
    /** ContextAwareHelper: view is the context it hands to listeners. */
    public static final class Presenter {
        public Object view;
    }

    public final Presenter presenter = new Presenter();
    public final FileFilter filter = new FileFilter(this);
    public final ActionType actionType = new ActionType(getActivityResultRegistry());

    public ViewModelStore getStore() {
        return getViewModelStore();
    }

    /** The pending-reset hook: drops the context the helper hands out. */
    public static void reset(EmojiPageView host) {
        host.presenter.view = null;
    }
}
