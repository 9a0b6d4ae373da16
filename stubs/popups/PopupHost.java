package popups;

import android.content.Context;
import android.view.WindowManager;

import hostview.HostView;

/** Compose UI's PopupLayout under an invented name: a compose view added straight to the window manager. */
public abstract class PopupHost extends HostView {
    public final WindowManager windowManager;

    public PopupHost(Context context) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
