/*
 * Captures the arguments of one CallActionButton call and, when invoked with a composer, calls
 * CallActionButton again with the same title, color, style and click action.
 */
package app.chat4;

import androidx.compose.runtime.Composer;

import dm.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.ComposeHelpers;

public final class ContentWrapper implements Function2 {
    public final Action onClick;
    public final String title;
    public final long color;
    public final int style;
    public final int changed;

    public ContentWrapper(String str, long j, int i, Action action, int i2) {
        this.title = str;
        this.color = j;
        this.style = i;
        this.onClick = action;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored changed mask before ComposeHelpers.updateChangedFlags
        // adjusts it for this new call.
        int i = ComposeHelpers.updateChangedFlags(changed | 1);
        CallScreenKt.CallActionButton(title, color, style, onClick, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
