package indication

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

/** Compose foundation's bring-into-view behaviour on touch devices: the interface's default (the item is scrolled just into view). */
@OptIn(ExperimentalFoundationApi::class)
object TouchStyles {
    @JvmStatic
    val standard: BringIntoViewSpec = object : BringIntoViewSpec {}
}
