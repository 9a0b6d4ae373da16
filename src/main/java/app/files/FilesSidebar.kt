package app.files

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** SidebarContent's name for the files locations. */
typealias FileSection = FileLocation

/** SidebarContent's name for the storage figures. */
typealias StorageInfo = StorageStats

/** SidebarContent's name for the sharing sections' list (SectionListContent kind 0). */
typealias SharedResourcesContent = SectionListContent

/** The storage figures under the names SidebarContent reads. */
val StorageStats.label: String get() = usage
val StorageStats.used: Long get() = usedBytes
val StorageStats.total: Long get() = totalBytes

/** The files sidebar's rows (SidebarContent kind 0), in the compiled form it calls, drawn with BrowserScreens' rows. */
object FilesSidebar {
    /** The button above the locations; a tap calls [onClick] (its label is not in the sources). */
    @JvmStatic
    fun headerButton(onClick: dm.a_2, modifier: Modifier, composer: Composer, changed: Int) =
        runtime.composeWith(composer) { FilledTonalButton(onClick = { onClick.a() }, modifier = modifier) {} }

    /** A location row: the icon at [iconPath] under [iconBase], [label]; [selected] tints it, a tap calls [onClick]. */
    @JvmStatic
    fun sidebarItem(
        iconBase: String, iconPath: String, label: String, selected: Boolean, onClick: dm.a_2, composer: Composer,
        changed: Int, defaults: Int,
    ) = BrowserScreens.ImageItem(iconBase, iconPath, label, selected, onClick, composer, changed, defaults)

    /** A section row with a chevron; a tap calls [onClick], and [content] shows below it while [expanded]. */
    @JvmStatic
    fun expandableItem(
        iconBase: String, label: String, iconPath: String, expanded: Boolean, onClick: dm.a_2, content: b3.j_2,
        composer: Composer, changed: Int,
    ) = runtime.composeWith(composer) {
        Column {
            BrowserScreens.accessRow(iconBase, iconPath, label, "", true, false, onClick, androidx.compose.runtime.currentComposer, 0, 0)
            if (expanded) content(androidx.compose.runtime.currentComposer, 0)
        }
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = BrowserScreens.formatSize(bytes)
}
