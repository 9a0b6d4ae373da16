package t2;

/** Compose runtime ComposerImpl under its readable name, with the members the code calls by their real names. */
public abstract class ComposerImpl extends p_2 {
    /** shouldExecute(parametersChanged, flags), called with the flags first */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return T(flags, parametersChanged);
    }

    /** end(isNode): endNode for a node group, endReplaceGroup otherwise */
    public final void endGroup(boolean isNode) {
        p(isNode);
    }

    /** endRestartGroup seen as the short-named scope type (t) */
    @Override
    public m1_2 endRestartGroup() {
        return t();
    }
}
