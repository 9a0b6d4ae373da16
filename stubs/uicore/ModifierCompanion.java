package uicore;

import androidx.compose.ui.Modifier;

/** Compose UI's empty Modifier (Modifier.Companion) under the name the code uses. */
public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final Modifier base = Modifier.Companion;
}
