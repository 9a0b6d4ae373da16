package dialogs

import com.afollestad.materialdialogs.MaterialDialog

/** material-dialogs' MaterialDialog (real) under the names the code reads: its config map, its layout. */
class DialogHost(@JvmField val real: MaterialDialog) {
    val properties: MutableMap<String, Any>
        get() = real.config

    val dialogLayout
        get() = real.view

    companion object {
        /** Sets the top and bottom padding of the dialog's content to px. */
        @JvmStatic
        fun setVerticalPadding(host: DialogHost, px: Int) {
            val content = host.real.view.contentLayout
            content.setPadding(content.paddingLeft, px, content.paddingRight, px)
        }
    }
}
