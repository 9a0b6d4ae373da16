package q1;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/** Compose foundation-layout ColumnScope; a is the scope instance, b the weight(1f) modifier, a(modifier, fill) weight(1f, fill). */
public interface t_2 extends ColumnScope {
    t_2 a = new t_2() {
        @Override public Modifier weight(Modifier modifier, float weight, boolean fill) { return ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill); }
        @Override public Modifier align(Modifier modifier, Alignment.Horizontal alignment) { return ColumnScopeInstance.INSTANCE.align(modifier, alignment); }
        @Override public Modifier alignBy(Modifier modifier, VerticalAlignmentLine line) { return ColumnScopeInstance.INSTANCE.alignBy(modifier, line); }
        @Override public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) { return ColumnScopeInstance.INSTANCE.alignBy(modifier, line); }
    };

    default Modifier a(Modifier modifier, boolean fill) {
        return weight(modifier, 1.0f, fill);
    }

    static Modifier b(ColumnScope scope, Modifier modifier) {
        return scope.weight(modifier, 1.0f, true);
    }
}
