package h4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A node step of ComposeUiNode.Companion taking the node only: (node) -> Unit; e0 a coordinator step. */
public final class d_2 implements Function1<ComposeUiNode, Unit> {
    private final Function1<ComposeUiNode, Unit> block;

    /** NodeCoordinator's layer-commit callback (private there): it invalidates the coordinator's layer. */
    @SuppressWarnings("unchecked")
    public static final d_2 e0 = new d_2((Function1<ComposeUiNode, Unit>) (Function1<?, ?>) readLayerCallback());

    private static Function1<?, ?> readLayerCallback() {
        try {
            java.lang.reflect.Field field = Class.forName("androidx.compose.ui.node.NodeCoordinator").getDeclaredField("onCommitAffectingLayer");
            field.setAccessible(true);
            return (Function1<?, ?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public d_2(Function1<ComposeUiNode, Unit> block) {
        this.block = block;
    }

    @Override
    public Unit invoke(ComposeUiNode node) {
        return block.invoke(node);
    }
}
