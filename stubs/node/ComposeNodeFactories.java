/*
 * Each pair of fields holds one shared value, and the Companion's setters are fetched once, when
 * the class initializes.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's constructor and setters under readable names (two naming sets, same values). */
public final class ComposeNodeFactories {
    private ComposeNodeFactories() {}

    /**
     * Invokes Compose's constructor anew on each call, unlike the setters below, which are fetched
     * once.
     */
    public static final ComposeNodeFactory CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final ComposeNodeFactory nodeFactory = CONSTRUCTOR;

    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> policySetter = SET_MEASURE_POLICY;

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_RESOLVED_COMPOSITION_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localsSetter = SET_RESOLVED_COMPOSITION_LOCALS;

    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashSetter = SET_COMPOSITE_KEY_HASH;

    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Modifier, Unit> modifierSetter = SET_MODIFIER;

    /** The node-init hook of other Compose versions; Compose 1.9 has none, so it leaves the node as it is. */
    public static final Function1<ComposeUiNode, Unit> INIT_NODE = node -> Unit.INSTANCE;
    public static final Function1<ComposeUiNode, Unit> nodeHook = INIT_NODE;
}
