/*
 * Draws the call screen in two nested steps using one class. Kind 0 builds a kind 1 copy with the
 * same view model, activity, title, subtitle, callback and selected items, and passes it to
 * UiKitKt.AppTheme. Kind 1 passes those values on to h7_2.a, together with a ComposeLambda built
 * from the view model and activity and a CallScreenContent built from all of them. Both kinds take
 * a Composer and an int and draw only when t2.p_2.T allows it.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function2;

import app.compose.content.h7_2;
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity;
import app.ui.UiKitKt;
import app.ui.compose2.ComposeLambda;
import app.ui.compose2.ThemeColors;

public final class CallScreenLambda implements Function2 {
    /**
     * 0 for the themed wrapper, any other value for the inner scaffold.
     */
    public final int kind;
    public final TalkCallLaunch viewModel;
    public final TalkCallActivity activity;
    public final String title;
    public final String subtitle;
    public final fn.e0_2 callback;
    /**
     * Handed through unchanged from the wrapper to CallScreenContent.
     */
    public final LinkedHashSet selectedItems;

    public CallScreenLambda(TalkCallLaunch talkCallLaunch, TalkCallActivity talkCallActivity, String str, String str2, fn.e0_2 scope, LinkedHashSet linkedHashSet, int i) {
        this.kind = i;
        this.viewModel = talkCallLaunch;
        this.activity = talkCallActivity;
        this.title = str;
        this.subtitle = str2;
        this.callback = scope;
        this.selectedItems = linkedHashSet;
    }

    // Kind 0 wraps the screen in the app theme, any other kind draws the scaffold.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean z10 = false;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int i = TalkCallActivity.REQUEST_NONE;
                // True unless the low two bits of changed equal 2. For changed 6, 6 & 3 is 2, so
                // it is false; for changed 7, 7 & 3 is 3, so it is true.
                boolean shouldCompose = (changed & 3) != 2 ? true : z10;
                int changedBit = changed & 1;
                t2.p_2 composerImpl = (t2.p_2) composer;
                if (composerImpl.T(changedBit, shouldCompose)) {
                    // The inner copy is built with kind 1, so it takes the default branch and
                    // never nests itself again.
                    UiKitKt.AppTheme((kotlin.jvm.functions.Function2) b3.k.c(-516585007, new CallScreenLambda(this.viewModel, this.activity, this.title, this.subtitle, this.callback, this.selectedItems, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                int i10 = TalkCallActivity.REQUEST_NONE;
                boolean shouldCompose = (changed & 3) != 2 ? true : z10;
                int changedBit = changed & 1;
                t2.p_2 composerImpl = (t2.p_2) composer2;
                if (composerImpl.T(changedBit, shouldCompose)) {
                    TalkCallLaunch viewModel = this.viewModel;
                    TalkCallActivity activity = this.activity;
                    // CallScreenContent is built with kind 0 and receives the activity before the
                    // view model, the reverse of this class's field order.
                    h7_2.a(null, b3.k.c(-363348331, new ComposeLambda(28, viewModel, activity), composerImpl), null, null, null, 0,
                            ThemeColors.background, 0L, null, b3.k.c(1338426720, new CallScreenContent(activity, viewModel, this.title, this.subtitle, this.callback, this.selectedItems, 0), composerImpl), composerImpl,
                            805306416, 445);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
