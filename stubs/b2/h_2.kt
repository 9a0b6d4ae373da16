@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28

/**
 * A text classification's menu item under its R8 name: [item] is foundation's TextContextMenuTextClassificationItem
 * (key [host]); run() is its click in foundation's dropdown, with [host] the Context: the action [index]'s
 * pending intent, or for -1 the classification's legacy intent.
 */
class h_2(@JvmField val host: Any?, @JvmField val classification: TextClassification, @JvmField val index: Int) {
    fun item(): TextContextMenuComponent = TextContextMenuTextClassificationItem(host ?: this, classification, index)

    fun run() {
        if (index >= 0) TextClassificationHelperApi28.sendPendingIntent(classification.actions[index].actionIntent)
        else TextClassificationHelperApi28.sendLegacyIntent(host as Context, classification)
    }
}
