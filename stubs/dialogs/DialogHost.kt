package dialogs

import com.afollestad.materialdialogs.MaterialDialog

/** material-dialogs' MaterialDialog (real) under the names the code reads: its config map, its layout. */
class DialogHost(@JvmField val real: MaterialDialog) {
    val properties: MutableMap<String, Any>
        get() = real.config

    val dialogLayout
        get() = real.view

    companion object {
        /** Sets the dialog's maximum width to px (0 until the custom view is measured). */
        @JvmStatic
        fun setVerticalPadding(host: DialogHost, px: Int) {
            host.real.maxWidth(literal = px)
        }
    }
}
