package app.compose.content

/** Material 3 SheetValue under its R8 name (a copy: the library enum cannot be aliased). */
enum class s7_2 { Hidden, Expanded, PartiallyExpanded }
