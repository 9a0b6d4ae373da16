package compose;

import androidx.compose.runtime.Composer;

/** The Composer's marker values: EMPTY is Composer.Empty (a slot not remembered yet). */
public final class ComposerMarkers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerMarkers() {
    }
}
