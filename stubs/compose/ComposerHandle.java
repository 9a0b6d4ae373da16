package compose;

import androidx.compose.runtime.Composer;

/**
 * The Compose runtime's Composer under a readable name, with the compiled-code calls by readable
 * names. The runtime's ComposerImpl implements it (build/bridge.txt); skipping the rest of a group
 * is the Composer's own skipToGroupEnd (ComposerImpl has a private skipGroup of its own).
 */
public interface ComposerHandle extends Composer {
    /** shouldExecute: run the group when its parameters changed or the composer is not skipping. */
    default boolean shouldRun(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    default void startReplaceable(int key) {
        startReplaceGroup(key);
    }

    /** end(isNode): endNode for a node group, endReplaceGroup otherwise. */
    default void endGroup(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }
}
