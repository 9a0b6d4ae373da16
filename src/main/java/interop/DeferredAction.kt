package interop

import android.content.Intent
import android.os.Bundle
import ru.pelrotra.talk.account.BrowserLoginActivity
import ru.pelrotra.talk.account.ServerSelectionActivity

/**
 * The server selection screen's next step once the server's capabilities show Talk (kind 24), run on the UI thread:
 * opens the browser login for the checked server address [url].
 */
class DeferredAction(capabilities: Any?, private val activity: Any?, private val url: Any?, val kind: Int) : Runnable {
    override fun run() {
        val screen = activity as ServerSelectionActivity
        val bundle = Bundle()
        bundle.putString("KEY_BASE_URL", url as String?)
        val intent = Intent(screen, BrowserLoginActivity::class.java)
        intent.putExtras(bundle)
        screen.startActivity(intent)
    }
}
