package a0

import android.webkit.WebView
import app.files.OfficeEditorLaunch
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity

/**
 * A Runnable merged by kind under its R8 name, written from its one caller (k1.b_2 case 23, the office editor's
 * page hook, run on the UI thread when a page finishes): kind 15 clears the editor's error once the finished page
 * is the document of the session the activity shows (trailing slashes ignored).
 */
class g_2(private val launch: OfficeEditorLaunch, private val view: WebView, private val activity: OfficeEditorActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.sessionState.value == launch && view.url?.trimEnd('/') == launch.url.trimEnd('/')) activity.setError(null)
    }
}
