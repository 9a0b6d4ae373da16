package h4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A node setter of ComposeUiNode.Companion (SetModifier, SetMeasurePolicy, ...): (node, value) -> Unit. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 implements Function2<ComposeUiNode, Object, Unit> {
    private final Function2 block;

    public e_2(Function2<ComposeUiNode, ?, Unit> block) {
        this.block = block;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        // The value's type is not checked here, so a wrong one fails only inside the setter.
        return (Unit) block.invoke(node, value);
    }
}
