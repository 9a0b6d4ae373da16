package app.files

import androidx.compose.runtime.MutableState

// Stores the received value; kinds 0 and 1 also raise the flag, any other kind clears it.
class ValueSink(
    private val cleanup: MutableState<Any?>,
    private val createSpinner: MutableState<Any?>,
    private val i: Int
) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        when (i) {
            0 -> {
                cleanup.value = message
                createSpinner.value = true
            }

            1 -> {
                cleanup.value = message
                createSpinner.value = true
            }

            else -> {
                cleanup.value = message
                // Clearing writes null, not false, so the flag only ever holds true or null.
                createSpinner.value = null
            }
        }
    }
}
