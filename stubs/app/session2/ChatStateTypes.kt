package app.session2

/** Compose's MutableState under this R8 name (the outlined text field's label size, read with get()). */
typealias y0_2 = androidx.compose.runtime.MutableState<Any?>

/** Compose's Modifier.Node under this R8 name: Material 3's DraggableAnchorsNode (internal there); app.chat4 reads its state and orientation. */
typealias e0_2 = androidx.compose.ui.Modifier.Node
