@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modifier

/** Stand-in: Compose UI's internal ZIndexNode (Modifier.zIndex), as its placement reads it; hands on to the real one. */
class ZIndexNode(private val real: Any) {
    val zIndex: Float get() = (real as androidx.compose.ui.ZIndexNode).zIndex
}
