/*
 * Turns one function object into a handler for three WebView events of OfficeEditorActivity,
 * chosen by mode. Mode 0 stores the given WebView as the activity's webView. Mode 1 posts the
 * given string to the UI thread as TaskRunnable(19, …). Any other mode clears the activity's
 * webView.
 */
package app.chat4

import android.webkit.WebView
import app.dispatch3.TaskRunnable
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity

class WebViewCallback(
    private val activity: OfficeEditorActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // Every branch casts its argument without a check, so a null or differently typed
                // argument makes the call throw.
                val webView = it as WebView
                with(activity) {
                    this.webView = webView
                }
            }

            1 -> {
                val message = it as String
                with(activity) {
                    runOnUiThread(TaskRunnable(19, activity, message))
                }
            }

            else -> {
                val view = it as WebView
                with(activity) {
                    this@with.webView = null
                }
            }
        }
        return Unit
    }
}
