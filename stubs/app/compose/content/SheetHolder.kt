package app.compose.content

/** Material3's SheetState (a bottom sheet's expand, partial expand, hide and show) under a readable name. */
typealias SheetHolder = androidx.compose.material3.SheetState
