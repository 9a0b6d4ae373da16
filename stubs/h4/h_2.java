package h4;

import androidx.compose.ui.node.ComposeUiNode;

/** Holder of the ComposeUiNode.Companion instance (callers only null-check it). */
public final class h_2 {
    public static final ComposeUiNode.Companion f = ComposeUiNode.Companion;

    private h_2() {}
}
