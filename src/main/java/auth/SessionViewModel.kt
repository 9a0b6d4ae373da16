/*
 * Holds a session screen's observable state in MutableStateFlow and q_2.A fields. The view model
 * is built from an AuthRepository and a CurrentUserProvider. The current user is read once, while
 * the object is constructed.
 */
package auth

import app.coroutines2.CurrentUserProvider
import androidx.lifecycle.n1_2
import kotlinx.coroutines.flow.MutableStateFlow
import t2.q_2
import users.ConversationUser

class SessionViewModel(
    val repository: AuthRepository,
    currentUserProvider: CurrentUserProvider,
) : n1_2() {
    // Each exposed property shares the same instance as its backing property.
    val _uiState = MutableStateFlow(emptyList<Any?>())
    val uiState = _uiState

    /**
     * Typed as the UiState base so it can move from Initial to states such as Error with its
     * message.
     */
    val screenState = MutableStateFlow<UiState>(UiState.Initial)

    val _user = MutableStateFlow<AuthUser?>(null)
    val user = _user

    /**
     * Blocks the constructing thread until the provider yields a user, and a null result makes !!
     * throw, so construction fails.
     */
    val currentUserState: ConversationUser = currentUserProvider.currentUser().blockingGet()!!
    val currentUser = currentUserState

    val loading = q_2.A(false)
    val isLoading = loading
    val mutableLoading = loading
    val email = MutableStateFlow("")
    val emailState = email
    val password = MutableStateFlow("")
    val mutablePassword = password
    val username = MutableStateFlow("")
    val usernameState = username
    val showPassword = q_2.A(false)
    val enabled = q_2.A(false)
    val checked = q_2.A(false)
    val mode = MutableStateFlow<Mode>(Mode.Idle)
    val tab = MutableStateFlow<Tab>(Tab.Guest)
}
