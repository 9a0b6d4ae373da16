package call

import androidx.activity.OnBackPressedCallback
import app.chat.ViewModelHolder

/** The back handler's OnBackPressedCallback ([kind] 5, app.chat.ViewModelHolder.scope): a back press runs the holder's current callback. */
class Attachment(private val owner: Any?, enabled: Boolean, private val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        (owner as ViewModelHolder).callback?.run()
    }

    fun setActive(active: Boolean) {
        isEnabled = active
    }

    /** remove() under its R8 name. */
    fun e() = remove()
}
