package runtime;

import androidx.compose.runtime.Composer;

/** Compose runtime ComposerImpl under a readable name; the runtime's ComposerImpl is one (build/bridge.txt). */
public interface ComposerImpl extends Composer {
}
