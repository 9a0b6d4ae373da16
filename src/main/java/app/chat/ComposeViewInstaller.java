/*
 * Sets a Compose content lambda as an activity's content. If the first child of the content frame
 * is already a ComposeView, only its content is swapped. Otherwise a new ComposeView is built, the
 * activity is attached to the decor view wherever no owner is set yet, and the new view becomes
 * the content view.
 */
package app.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.f1_2;

import compat.HostActivity;

import app.dispatch.ComposableLambda3;

import util.MathUtils;

public abstract class ComposeViewInstaller {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS;

    static {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);
    }

    public static void install(HostActivity hostActivity, ComposableLambda3 content) {
        ViewGroup contentRoot = (ViewGroup)hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = contentRoot.getChildAt(0);
        // Only the first child is checked, so a ComposeView at any other position is not reused.
        ComposeView existing = childAt instanceof ComposeView ? ((ComposeView)childAt) : null;
        if(existing != null) {
            // The reuse path returns early and skips the owner setup and setContentView, since
            // those were done when the view was first installed.
            existing.setParentCompositionContext(null);
            existing.setContent((kotlin.jvm.functions.Function2) content);
            return;
        }
        ComposeView composeView = new ComposeView(hostActivity, null, 6);
        composeView.setParentCompositionContext(null);
        composeView.setContent((kotlin.jvm.functions.Function2) content);
        View decorView = hostActivity.getWindow().getDecorView();
        // Each of the three lookups on the decor view is filled from the activity only when it
        // returns null, so owners set earlier are kept.
        if(f1_2.e(decorView) == null) {
            f1_2.l(decorView, hostActivity);
        }
        if(f1_2.f(decorView) == null) {
            f1_2.m(decorView, hostActivity);
        }
        if(MathUtils.getOwner(decorView) == null) {
            MathUtils.setOwner(decorView, hostActivity);
        }
        hostActivity.setContentView(composeView, ComposeViewInstaller.DEFAULT_LAYOUT_PARAMS);
    }
}
