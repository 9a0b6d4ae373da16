// Stand-in: androidx.core's package-private WindowInsetsControllerCompat.Impl35/Impl30/Impl20, written from their callers
// in chat/callbacks/CallbackHolder.kt (:288-294); each hands on to the public WindowInsetsControllerCompat(window, view),
// which picks the same Impl by API level.

package viewcompat

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import support.HelperHolder

class InsetsControllerApi35(window: Window, helper: HelperHolder) {
    val controller = WindowInsetsControllerCompat(window, requireNotNull(helper.view))
}

typealias InsetsControllerApi30 = InsetsControllerApi35

typealias InsetsControllerLegacy = InsetsControllerApi35
