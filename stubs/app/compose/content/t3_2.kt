package app.compose.content

/** Material 3 DrawerValue under its R8 name (a copy: the library enum cannot be aliased). */
enum class t3_2 { Closed, Open }
