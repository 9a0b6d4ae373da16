package app.talk

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity

class CallChromeClient(
    val activity: TalkCallActivity
) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
            activity.runOnUiThread {
                request.grant(request.resources)
            }
    }
}
