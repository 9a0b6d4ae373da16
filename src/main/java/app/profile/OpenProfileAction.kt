package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The side panel's profile header: the panel closes and the profile page (profileUrl, else the server) opens in the browser. */
class OpenProfileAction(
    private val context: Context,
    private val onClose: () -> Unit,
    private val profileUrl: String,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        onClose()
        val target = profileUrl.ifBlank { url }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
