@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z1

import android.content.Context
import androidx.compose.foundation.text.contextmenu.addProcessedTextContextMenuItems
import androidx.compose.ui.text.TextRange

/** Foundation's "process text" menu items (one per app that takes ACTION_PROCESS_TEXT), added by foundation itself. */
object a_2 {
    @JvmStatic
    fun a(menuBuilder: a2.a_2, context: Context, editable: Boolean, text: String, range: Long) = menuBuilder.build {
        addProcessedTextContextMenuItems(context, editable, text, TextRange((range shr 32).toInt(), range.toInt()))
    }
}
