/*
 * Reacts to events passed to d, with kind choosing one of two behaviours for the same
 * EmojiPageView. Kind 0 treats it as an Activity and, on ON_STOP, cancels pending input events on
 * the window's decor view, doing nothing if the window or decor view is null. Any other kind, on
 * ON_DESTROY, clears the presenter's view, clears the store, and removes the file filter from its
 * activity's decor view both as a posted callback and as a draw listener.
 */
package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.v_2;

public final class ActivityLifecycleObserver implements b0_2 {
    public final int kind;
    public final EmojiPageView activity;

    public ActivityLifecycleObserver(EmojiPageView activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void d(d0_2 source, v_2 event) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.activity;
                if (event == v_2.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                EmojiPageView emojiPageView = this.activity;
                if (event == v_2.ON_DESTROY) {
                    emojiPageView.presenter.view = null;
                    // The store is left intact while a configuration change is under way.
                    if (!emojiPageView.isChangingConfigurations()) {
                        emojiPageView.getStore().clear();
                    }
                    FileFilter filter = emojiPageView.filter;
                    Activity owner = filter.activity;

                    owner.getWindow().getDecorView().removeCallbacks(filter);
                    owner.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(filter);
                }
                return;
        }
    }
}
