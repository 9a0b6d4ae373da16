/*
 * Loads the outbox, app settings and mail filters for one AuthSession through viewModel.mailApi
 * and writes each result into viewModel.state. Each loader wraps its API call in runCatching. On
 * success it applies the value. On failure it clears its own loading flag and stores the exception
 * message. loadOutbox and loadSettings copy state.value and then assign it, while loadFilters uses
 * update, which repeats its copy if another writer changes the state in between.
 */
package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.flow.update

class LoadFiltersCoroutine(
    private val viewModel: MailViewModel,
    private val scope: AuthSession,
) {
    suspend fun loadOutbox() {
        // Sets loading and clears a stale error before the call, so the failure branch only has to
        // reset loading and set the new message.
        viewModel.state.value = viewModel.state.value.copy(loading = true, error = null)
        val result = runCatching { viewModel.mailApi.getOutbox(scope) }
        result.onSuccess { messages ->
            val currentFolder = viewModel.state.value.selectedFolder
            // The fetched list is applied only while the selected folder's specialRole is
            // "outbox"; applying it also empties messages and clears selectedMessageId.
            if (currentFolder?.specialRole == "outbox") {
                viewModel.state.value = viewModel.state.value.copy(
                    loading = false,
                    messages = emptyList(),
                    selectedMessageId = null,
                    outboxMessages = messages,
                )
            }
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.state.value = viewModel.state.value.copy(loading = false, error = error.message)
        }
    }

    suspend fun loadSettings() {
        val result = runCatching { viewModel.mailApi.getSettings(scope) }
        result.onSuccess { settings ->
            viewModel.state.value = viewModel.state.value.copy(appSettings = settings, appSettingsLoading = false)
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.state.value = viewModel.state.value.copy(appSettingsLoading = false, error = error.message)
        }
    }

    suspend fun loadFilters(accountId: Int) {
        val result = runCatching { viewModel.mailApi.getFilters(scope, accountId) }
        result.onSuccess { rules ->
            viewModel.state.update { it.copy(sieveRules = rules, sieveLoading = false) }
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.state.update {
                it.copy(
                    sieveLoading = false,
                    sieveError = error.message ?: "Фильтры недоступны",
                )
            }
        }
    }
}
