package uicore;

import androidx.compose.ui.Alignment;

/** Compose UI's Alignment constants under the names the code uses. */
public final class Alignments {
    private Alignments() {}

    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
}
