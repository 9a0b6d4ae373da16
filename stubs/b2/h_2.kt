package b2

import android.content.Context
import android.view.textclassifier.TextClassification

/**
 * A text classification's menu item (Compose 1.8): running it sends the classification's action
 * [index], or for -1 starts its intent from [host] (a Context) or calls its click listener.
 */
class h_2(private val host: Any?, private val classification: TextClassification, private val index: Int) {
    @Suppress("DEPRECATION")
    fun run() {
        if (index >= 0) {
            app.core.ActionDispatcher(14, classification.actions[index]).invoke()
        } else {
            val intent = classification.intent
            if (intent != null) (host as Context).startActivity(intent) else classification.onClickListener?.onClick(null)
        }
    }
}
