/*
 * Runs one account sync step for CalendarViewModel. It first marks the UI as loading and syncing,
 * then pushes all changes through syncRepository. On success it starts launchSync and shows the
 * last sync time stored in preferences, plus an optional summary message. On failure it clears
 * both flags and records the error message.
 */
package app.calendar

import app.auth.AuthSession

internal suspend fun CalendarViewModel.syncAccountCoroutine(
        account: AuthSession,
        now: Long,
        showSummary: Boolean
) {
    // The flags are set before the push, so the UI shows progress while pushAll suspends.
    _uiState.value = _uiState.value.copy(loading = true, syncing = true)
    runCatching { syncRepository.pushAll(account, now) }
            .onSuccess {
                launchSync(account)
                // The preference key is built from the server URL and username. When no sync has
                // been stored, getLong returns 0L.
                val accountKey = syncPrefs.accountKey(account.serverUrl, account.username)
                _uiState.value =
                        _uiState.value.copy(
                                syncing = false,
                                lastSyncLabel =
                                        CalendarViewModel.formatSyncTime(
                                                syncPrefs.prefs.getLong("last_sync::$accountKey", 0L)
                                        ),
                                snackMessage =
                                        if (showSummary) {
                                            // The four counters are added together. For example, 2
                                            // + 1 + 3 + 0 gives "Синхронизация завершена (6)".
                                            val total =
                                                    it.pushedToDevice +
                                                            it.pushedToServer +
                                                            it.updated +
                                                            it.linked
                                            "Синхронизация завершена ($total)"
                                        } else {
                                            // Without a summary, any pending snack message is kept
                                            // unchanged.
                                            _uiState.value.snackMessage
                                        }
                        )
            }
            .onFailure {
                // runCatching catches any thrown Throwable here. If the message is null, error is
                // set to null.
                _uiState.value = _uiState.value.copy(loading = false, syncing = false, error = it.message)
            }
}
