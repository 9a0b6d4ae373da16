package app.ui5;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ComposablesKt.styledText. Both kinds make the same call and differ only in
 * which exit created them.
 */
public final class FileFilter implements Function2 {
    public final int kind;
    public final int attr;
    public final long tint;
    public final int changed;

    public FileFilter(int attr, long tint, int changed, int kind) {
        this.kind = kind;
        this.attr = attr;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposablesKt.styledText(attr, tint, (Composer) composer, t2.q_2.J(changed | 1));
        return Unit.INSTANCE;
    }
}
