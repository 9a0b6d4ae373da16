package app.profile

import android.content.Context
import app.ui7.MultiActionTask

/**
 * The side panel's profile header: the first commit's profile opener (MultiActionTask kind 20: the server's /u/<user>
 * page in the browser, then the panel closes). [profileUrl] holds the user id AccountSheet hands the panel.
 */
class OpenProfileAction(
    private val context: Context,
    private val onClose: () -> Unit,
    private val profileUrl: String,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        MultiActionTask(context, dm.a_2 { onClose() }, profileUrl, url).a()
    }
}
