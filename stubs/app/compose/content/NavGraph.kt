package app.compose.content

import androidx.compose.runtime.mutableStateOf
import calls.CallManager

/** Material3's TooltipState under an invented name: shown or hidden, and the pending show, stopped on dispose. */
class NavGraph {
    val isVisible = mutableStateOf(false)

    @JvmField
    var callManager: CallManager? = null

    fun finish() {
        isVisible.value = false
    }

    fun hide() = finish()
}
