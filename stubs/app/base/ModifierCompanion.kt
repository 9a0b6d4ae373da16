package app.base

import androidx.compose.ui.Modifier

/** Compose's empty Modifier (Modifier.Companion) as an object. */
object ModifierCompanion : Modifier by Modifier
