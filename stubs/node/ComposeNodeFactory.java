package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Compose ui node constructor (ComposeUiNode.Constructor's type) under a readable name. */
public interface ComposeNodeFactory extends Function0<ComposeUiNode> {
}
