package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.auth.AuthSession
import app.session.AccountProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in session as the screens see it; refresh() reads it again from storage. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val accounts = AccountProvider(application)

    private val sessionFlow = MutableStateFlow(accounts.currentSession())

    val session: StateFlow<AuthSession?> = sessionFlow

    fun refresh() {
        sessionFlow.value = accounts.currentSession()
    }
}
