package app.pointer

import androidx.compose.runtime.MutableState

/**
 * Makes [visibility] true again when [showCloseIcon] is positive.
 */
internal fun showIfStepped(
    showCloseIcon: Int,
    visibility: MutableState<Boolean>,
): Unit {
    // Zero or negative leaves visibility unchanged; this never sets false.
    if (showCloseIcon > 0) visibility.value = true
}
