package h4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A node step of ComposeUiNode.Companion taking the node only: (node) -> Unit. */
public final class d_2 implements Function1<ComposeUiNode, Unit> {
    private final Function1<ComposeUiNode, Unit> block;

    public d_2(Function1<ComposeUiNode, Unit> block) {
        this.block = block;
    }

    @Override
    public Unit invoke(ComposeUiNode node) {
        return block.invoke(node);
    }
}
