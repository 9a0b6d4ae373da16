package b4

import androidx.compose.animation.ContentTransform

/**
 * Compose foundation's item key lambda of LazyListScope.items(list, key) under its R8 name: the
 * key of the item at an index is the selector applied to that item.
 */
class d0_2(private val kind: Int, private val selector: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}

/**
 * Kind 4 of the same R8-merged lambda class: AnimatedContent's placement block, which places the
 * measured content at (0, 0) with the ContentTransform's targetContentZIndex.
 */
fun d0_2(kind: Int, placeable: androidx.compose.ui.layout.Placeable, transform: ContentTransform): androidx.compose.ui.layout.Placeable.PlacementScope.() -> Unit =
    { placeable.place(0, 0, zIndex = transform.targetContentZIndex) }
