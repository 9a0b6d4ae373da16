package androidx.compose.ui.spatial

/**
 * Compose 1.8's RectManager (newer than the Compose 1.7 served here), the window bounds of each node by
 * semantics id. A stand-in: nothing records bounds in 1.7, so its [rects] hold none.
 */
class RectManager {
    val rects = RectList()

    class RectList {
        /** Calls [block] with the bounds of node [id] when they are known. */
        fun withRect(id: Int, block: (left: Int, top: Int, right: Int, bottom: Int) -> Unit) = Unit
    }
}
