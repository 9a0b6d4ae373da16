package h4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The node factory type of ComposeUiNode.Constructor: () -> ComposeUiNode. */
public final class f_2 implements Function0<ComposeUiNode> {
    private final Function0<ComposeUiNode> factory;

    public f_2(Function0<ComposeUiNode> factory) {
        this.factory = factory;
    }

    @Override
    public ComposeUiNode invoke() {
        return factory.invoke();
    }
}
