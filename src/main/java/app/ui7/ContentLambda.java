/*
 * Compose content callback: when invoked with a Composer and an Integer of change flags, it
 * renders CallParams.Content with the stored state and activity and returns Unit. The flags
 * Integer is only cast and dereferenced, so null throws.
 */
package app.ui7;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final CallParams content;
    public final Activity activity;
    public final t2.d1_2 state;

    public ContentLambda(CallParams content, t2.d1_2 state, Activity activity, int i, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both branches are identical, so kind has no effect on what is rendered.
        switch (kind) {
            case 0:
                this.content.Content(this.state, this.activity, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;

            default:
                this.content.Content(this.state, this.activity, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
