package runtime;

import androidx.compose.runtime.Composer;

/** Compose runtime Composer.Empty under a readable name. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerEmpty() {}
}
