/*
 * Static helpers that build or cast platform text layout, accessibility, input bounds and
 * back-navigation objects with fixed arguments.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import hg.OnBackCallback;

import java.io.Serializable;
import java.util.HashMap;

public abstract class LayoutApiHelper {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // true turns on fallback line spacing and null lets the platform allocate the Metrics; a
        // null result means the text cannot use a BoringLayout.
        android.text.BoringLayout.Metrics metrics = BoringLayout.isBoring(text, paint, dir, true, null);
        return metrics;
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, BoringLayout.Metrics params, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedLength) {
        // Spacing multiplier 1.0 and extra 0.0 give plain line spacing; the final true selects
        // fallback line spacing, matching measureBoring.
        return new BoringLayout(text, paint, width, align, 1.0f, 0.0f, params, includePad, ellipsize, ellipsizedLength, true);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object callback) {
        // Unchecked cast, as in asOnBackInvokedCallback: an object of another type throws
        // ClassCastException.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) callback;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Serializable getFilterState(Bundle bundle) {
        // The typed lookup returns null when the key is absent or its value is not a HashMap.
        return bundle.getSerializable("FILTER_STATE_ARG", HashMap.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackCallback callback) {
        // Higher priorities receive back events first; 1000000 is above the default priority of 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
