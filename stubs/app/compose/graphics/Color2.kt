package app.compose.graphics

/** Compose Color constants as packed longs (app.base.Color2) under this package's name. */
typealias Color2 = app.base.Color2
