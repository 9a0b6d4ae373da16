/*
 * Holds the arguments of one contentBox call so that invoking it with a composer repeats that
 * call; the second invoke argument is ignored.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ComposablesKt.contentBox (kind 2): calls it again with the captured
 * arguments.
 */
public final class Converters implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final b3.j_2 content;
    public final int changed;

    public Converters(Modifier modifier, b3.j_2 content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting the lowest bit of the stored changed flags happens before t2.q_2.J receives
        // them; a stored 6 becomes 7.
        ComposablesKt.contentBox(modifier, content, (Composer) composer, t2.q_2.J(changed | 1));
        return Unit.INSTANCE;
    }
}
