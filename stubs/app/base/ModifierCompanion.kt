package app.base

/** Compose's empty Modifier (Modifier.Companion) as an object: ui's one under a second name. */
typealias ModifierCompanion = ui.ModifierCompanion
