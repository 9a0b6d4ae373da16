@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f2

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.compose.DensityScope
import app.position.PositionSource

/**
 * Foundation's BasicTextContextMenuProvider under its R8 name, handing on to the real one: [content] is its
 * menu block (session, data provider, anchor). As the first commit's app.attachment.MailAttachment it shows
 * the menu of the first commit's data provider (app.position.PositionSource).
 */
@Suppress("UNCHECKED_CAST")
class c_2(@JvmField val content: b3.j_2) : TextContextMenuProvider, app.attachment.MailAttachment {
    private val provider = BasicTextContextMenuProvider(
        unchecked<@Composable (TextContextMenuSession, TextContextMenuDataProvider, () -> LayoutCoordinates) -> Unit>(content)
    )

    /** ContextMenu(anchorLayoutCoordinates): the open menu's content in the caller's composer. */
    fun b(anchor: dm.a_2, composer: Composer, changed: Int) {
        val menu: @Composable (() -> LayoutCoordinates) -> Unit = { provider.ContextMenu(it) }
        unchecked<Function3<Any?, Composer, Int, Unit>>(menu)(anchor, composer, 0)
    }

    /** cancel: closes the menu. */
    fun a() = provider.cancel()

    override suspend fun showTextContextMenu(dataProvider: TextContextMenuDataProvider) =
        provider.showTextContextMenu(dataProvider)

    override suspend fun process(columns: Any?) {
        val source = columns as PositionSource
        showTextContextMenu(object : TextContextMenuDataProvider {
            override fun position(destinationCoordinates: LayoutCoordinates) =
                Offset(source.position(scope(destinationCoordinates)))

            override fun contentBounds(destinationCoordinates: LayoutCoordinates) =
                source.bounds(scope(destinationCoordinates)).let { Rect(it.left, it.top, it.right, it.bottom) }

            override fun data() = TextContextMenuData(
                ((source.menuData().components as List<Any?>).map(::component))
            )
        })
    }

    /** The coordinates a position is resolved in: anchors are the placed nodes' LayoutCoordinates. */
    private fun scope(coordinates: LayoutCoordinates) = object : DensityScope {
        override fun positionOf(source: DensityScope, offset: Long) =
            coordinates.localPositionOf(source as LayoutCoordinates, Offset(offset)).packedValue
    }

    /** The first commit's menu entries as foundation's components (real ones pass as they are). */
    private fun component(entry: Any?): TextContextMenuComponent = when (entry) {
        is text.contextmenu.TextContextMenuItem ->
            TextContextMenuItem(entry.key, entry.label, entry.leadingIcon) { (entry.action as (Any?) -> Any?)(this) }
        is text.contextmenu.TextContextMenuRemoteActionItem ->
            TextContextMenuTextClassificationItem(entry.key, entry.textClassification, entry.index)
        is text.contextmenu.TextContextMenuSentinel -> TextContextMenuSeparator
        is b2.h_2 -> entry.item()
        else -> entry as TextContextMenuComponent
    }
}

/** [value] as a Compose lambda of another arity (a plain cast: Kotlin's function-arity check takes a Compose lambda for a Function2). */
@Suppress("UNCHECKED_CAST")
internal fun <T> unchecked(value: Any?): T = value as T
