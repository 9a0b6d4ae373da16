package h4;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (Compose UI): the layout node factories and the node setters. */
public final class g_2 {
    public static final f_2 b = new f_2(ComposeUiNode.Companion.getConstructor());
    public static final f_2 c = new f_2(ComposeUiNode.Companion.getVirtualConstructor());
    public static final e_2 d = new e_2(ComposeUiNode.Companion.getSetModifier());
    public static final e_2 e = new e_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final e_2 f = new e_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final e_2 g = new e_2(ComposeUiNode.Companion.getSetCompositeKeyHash());
    /** Node init step of a later Compose UI, run after the key hash is set; the Compose 1.9 served here has none to run. */
    public static final d_2 h = new d_2(node -> kotlin.Unit.INSTANCE);

    private g_2() {}
}
