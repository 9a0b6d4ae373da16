package ta;

import android.view.View;

/** A list row's view binding (generated from a layout; the generator does not run here): root is its top view. */
public class ChatBindingLayout {
    public final View root;

    public ChatBindingLayout(View root) {
        this.root = root;
    }
}
