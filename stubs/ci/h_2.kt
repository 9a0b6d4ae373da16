@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ci

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.textItem
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineScope

/**
 * The text field context menu's default items, added to a menu builder as foundation's own items (its keys,
 * labels and icons) after a separator: cut and paste (when the field takes edits), copy, and select all, each acting on
 * [selection]'s value and the clipboard, then closing the menu.
 */
class h_2(private val selection: j2.x0_2, private val scope: CoroutineScope, private val context: Context) : (a2.a_2) -> Unit {
    private val clipboard get() = context.getSystemService(ClipboardManager::class.java)!!

    private fun copy() {
        val value = selection.value
        clipboard.setPrimaryClip(ClipData.newPlainText(null, value.text.substring(value.selection.min, value.selection.max)))
    }

    private fun replaceSelection(text: String) {
        val value = selection.value
        val caret = value.selection.min + text.length
        selection.value = value.copy(text = value.text.replaceRange(value.selection.min, value.selection.max, text), selection = TextRange(caret))
    }

    override fun invoke(builder: a2.a_2) {
        builder.a.a(text.contextmenu.TextContextMenuSentinel)
        builder.build { items() }
    }

    private fun TextContextMenuBuilderScope.items() {
        val resources = context.resources
        textItem(resources, TextContextMenuItems.Cut, selection.editable) { copy(); replaceSelection(""); close() }
        textItem(resources, TextContextMenuItems.Copy, true) { copy(); close() }
        textItem(resources, TextContextMenuItems.Paste, selection.editable) {
            replaceSelection(clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()); close()
        }
        textItem(resources, TextContextMenuItems.SelectAll, true) {
            selection.value = selection.value.copy(selection = TextRange(0, selection.value.text.length)); close()
        }
    }
}
