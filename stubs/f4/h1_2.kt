package f4

/** Compose ui Placeable.PlacementScope under its R8 name: the same type as app.compose.h1_2 (j place, g place with a z-index). */
typealias h1_2 = app.compose.h1_2
