package i4;

import android.view.accessibility.AccessibilityManager;

/** Compose UI's API 29 helper: a = AccessibilityManager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags). */
public final class a1_2 {
    private a1_2() {}

    public static int a(AccessibilityManager manager, int originalTimeout, int uiContentFlags) {
        return manager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags);
    }
}
