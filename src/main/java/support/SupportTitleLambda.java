/*
 * Replays one TicketComponents.HintLabel call with its captured text, callback, hint, modifier,
 * flag and count, the given composer and two int values.
 */
package support;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.ComposeHelpers;

import dm.ValueCallback2;

public final class SupportTitleLambda implements Function2 {
    public final String text;
    public final ValueCallback2 callback;
    public final String hint;
    public final Modifier modifier;
    public final boolean flag;
    public final int count;
    /**
     * Holds the stored changed bits. The changed parameter of invoke shadows this name, so the
     * code reads the field through this.
     */
    public final int changed;
    /**
     * Passed to HintLabel unchanged as the last argument, after the derived flags.
     */
    public final int extra;

    public SupportTitleLambda(String text, ValueCallback2 callback, String hint, Modifier modifier, boolean flag, int count, int changed, int extra2) {
        this.text = text;
        this.callback = callback;
        this.hint = hint;
        this.modifier = modifier;
        this.flag = flag;
        this.count = count;
        this.changed = changed;
        this.extra = extra2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags are the stored bits with the lowest bit set, so 0 becomes 1; the caller's
        // value is only cast.
        int extra2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
        TicketComponents.HintLabel(this.text,
                this.callback,
                this.hint,
                this.modifier,
                this.flag,
                this.count,
                composer2,
                extra2,
                this.extra);

        return Unit.INSTANCE;
    }
}
