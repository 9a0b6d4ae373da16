/*
 * Runs one of two suspending actions, picked by kind. Kind 0 stores enabled's text as the
 * internal-addresses preference through the view model's repository and then clears the saving
 * flag. On failure it also restores the given settings and records the error message. Any other
 * kind, when enabled, sets a string state to the given text, or to the fallback when that text is
 * blank.
 */
package app.mail

import androidx.compose.runtime.MutableState
import app.auth.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuspendActionLambda(
    private val kind: Int,
    private val enabled: Boolean,
    private val context: Any,
    private val source: Any,
    private val option: Any
) {
    suspend operator fun invoke() {
        if (kind == 0) {
            val viewModel = source as MailViewModel
            val state = viewModel.state
            val settings = option as MailAppSettings
            val repository = viewModel.repository
            // runCatching turns a thrown exception into a failed result, so the saving flag is
            // cleared on both paths instead of the exception propagating.
            val outcome = runCatching {
                repository.setPreference(context as AuthSession, "internal-addresses", enabled.toString())
            }
            if (outcome.isSuccess) {
                state.value = kotlin.run {
                    state.value.copy(
                        appSettingsSaving = false,
                    )
                }
            }
            val error = outcome.exceptionOrNull()
            if (error != null) {
                // On failure the settings passed as option are restored and the error message
                // becomes the error.
                state.value = kotlin.run {
                    state.value.copy(
                        appSettings = settings,
                        appSettingsSaving = false,
                        error = error.message,
                    )
                }
            }
        } else {
            val state = option as MutableState<String>
            if (enabled) {
                val sequence = withContext(Dispatchers.IO) {
                    context as CharSequence
                }
                val fallback = source as String
                state.value = if (sequence.isBlank()) fallback else sequence.toString()
            }
        }
    }
}
