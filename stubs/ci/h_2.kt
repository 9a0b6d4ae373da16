package ci

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineScope

/**
 * The text field context menu's default items (Compose 1.8), added to a menu builder: cut and
 * paste (when the field takes edits), copy, and select all; each item is a label and its action on
 * [selection]'s value and the clipboard.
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
        if (selection.editable) {
            builder.a.a("Вырезать" to { copy(); replaceSelection("") })
            builder.a.a("Вставить" to { replaceSelection(clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()) })
        }
        builder.a.a("Копировать" to { copy() })
        builder.a.a("Выбрать все" to { selection.value = selection.value.copy(selection = TextRange(0, selection.value.text.length)) })
    }
}
