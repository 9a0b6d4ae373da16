package popups;

import android.content.Context;

import androidx.compose.ui.platform.AbstractComposeView;

/** A compose view whose content is disposed under the name the code uses (Compose's disposeComposition). */
public abstract class ContentLayout extends AbstractComposeView {
    public ContentLayout(Context context) {
        super(context, null, 0);
    }

    public void disposeContent() {
        disposeComposition();
    }
}
