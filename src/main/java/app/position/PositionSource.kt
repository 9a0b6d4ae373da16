package app.position

import app.compose.DensityScope
import app.geometry.FileInfo
import text.contextmenu.TextContextMenuData

/** A context menu's source: its menu data, bounds and position. */
interface PositionSource {
    fun menuData(): TextContextMenuData

    fun bounds(density: DensityScope): FileInfo

    fun position(density: DensityScope): Long
}
