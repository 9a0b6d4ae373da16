package account

import androidx.lifecycle.ViewModel

/** A view model of the chat client built with no arguments (account.TabFactory); its body is not in the sources. */
class Tab : ViewModel()
