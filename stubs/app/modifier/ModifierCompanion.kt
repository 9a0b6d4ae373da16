package app.modifier

import androidx.compose.ui.Modifier

/** Modifier.Companion (Compose UI), the empty modifier, under the name its callers use. */
class ModifierCompanion private constructor() : Modifier by Modifier {
    override fun toString() = "Modifier"

    companion object {
        @JvmField val INSTANCE: ModifierCompanion = ModifierCompanion()
    }
}
