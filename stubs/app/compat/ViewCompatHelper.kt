package app.compat

import android.view.View
import androidx.compose.ui.platform.coreshims.ViewCompatShims

/** Compose ui's ViewCompatShims under a readable name: prepareContentCapture marks the view important for content capture. */
object ViewCompatHelper {
    @JvmStatic
    fun prepareContentCapture(view: View) =
        ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
}
