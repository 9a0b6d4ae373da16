package node;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the name the code uses. */
public final class ComposeNodeCompanion {
    private ComposeNodeCompanion() {}

    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
}
