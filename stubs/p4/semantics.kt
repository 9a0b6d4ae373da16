@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p4

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

/** SemanticsNode's unmerged config, parent and layout node under their R8 names. */
fun SemanticsNode.k(): SemanticsConfiguration = unmergedConfig
fun SemanticsNode.l(): SemanticsNode? = parent
internal val SemanticsNode.c: LayoutNode get() = layoutNode
/** SemanticsNode.boundsInRoot. */
fun SemanticsNode.g(): Rect = boundsInRoot

/** The node's replaced children (getChildren with default arguments, mask 4). */
@Suppress("UNUSED_PARAMETER")
fun j(mask: Int, node: SemanticsNode): List<SemanticsNode> = node.replacedChildren

/** LayoutNode.placeOrder. */
internal fun LayoutNode.w(): Int = placeOrder

/** The config's property map as read by key: g = getOrNull, c = contains. */
val SemanticsConfiguration.s: SemanticsConfiguration get() = this
fun <T> SemanticsConfiguration.g(key: SemanticsPropertyKey<T>): T? = getOrNull(key)
fun <T> SemanticsConfiguration.c(key: SemanticsPropertyKey<T>): Boolean = contains(key)

/** CollectionInfo rowCount (a) and columnCount (b). */
val CollectionInfo.a: Int get() = rowCount
val CollectionInfo.b: Int get() = columnCount

/** Rect.center packed as Offset packs it (x in the high 32 raw float bits, y in the low 32). */
fun Rect.b(): Long = (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)
