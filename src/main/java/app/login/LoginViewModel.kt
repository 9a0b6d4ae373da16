package app.login

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.sync2.ConnectionSpecBuilder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The one-time login link's view model (app.mail.SuspendActionTask's last kind): [accountHandler] adds the
 * account the link names, [loginState] says how the last link went (null before any).
 */
class LoginViewModel(val accountHandler: ConnectionSpecBuilder) : ViewModel() {
    val loginState = MutableStateFlow<LoginState?>(null)
}

sealed interface LoginState

/** The link is not a login link, or lacks the server, user or password. */
object InvalidLoginLink : LoginState

/** The account could not be added. */
object LoginFailed : LoginState

/** The account was added; [account] is the new account's data. */
data class LoginSucceeded(val account: Bundle) : LoginState
