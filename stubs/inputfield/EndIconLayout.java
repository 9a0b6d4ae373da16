package inputfield;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

/**
 * Material's EndCompoundLayout (package-private in the library, so not reachable) as a small copy: the
 * touch-exploration listener it keeps on the accessibility manager while attached.
 */
public class EndIconLayout extends LinearLayout {
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
    public AccessibilityManager accessibilityManager;

    public EndIconLayout(Context context) {
        super(context);
    }
}
