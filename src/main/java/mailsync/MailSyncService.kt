package mailsync

import adapter.MailApi
import app.auth.AuthSession
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Mail sync of an account: sync() loads its folders once, observe() tells whether a sync is running. */
class MailSyncService(private val api: MailApi = MailApi()) {
    private val running = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    private fun stateOf(account: AuthSession) = running.getOrPut(account.serverUrl + "|" + account.username) { MutableStateFlow(false) }

    fun observe(account: AuthSession): StateFlow<Boolean> = stateOf(account)

    fun sync(account: AuthSession) {
        val state = stateOf(account)
        state.value = true
        try {
            api.getFolders(account)
        } finally {
            state.value = false
        }
    }
}
