package app.talk

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import app.dispatch3.TaskRunnable
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity

class CallChromeClient(
    val activity: TalkCallActivity,
    val serverOrigin: String
) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
            activity.runOnUiThread {
                // Only a page of the call's server may capture from the camera and microphone (TaskRunnable kind 13
                // grants just those); any other page is denied.
                if (request.origin.toString().trimEnd('/').equals(serverOrigin, true)) TaskRunnable(13, activity, request).run() else request.deny()
            }
    }
}
