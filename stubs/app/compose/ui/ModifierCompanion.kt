package app.compose.ui

import androidx.compose.ui.Modifier

/** Modifier.Companion (Compose UI), the empty modifier. */
object ModifierCompanion {
    val instance: Modifier = Modifier
}
