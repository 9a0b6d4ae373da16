package ui

import androidx.compose.ui.Modifier

/** Modifier.Companion (Compose UI), the empty modifier. */
object ModifierCompanion : Modifier by Modifier
