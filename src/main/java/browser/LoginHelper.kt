package browser

import androidx.lifecycle.ViewModel
import login.LoginRepository

/** The browser login's view model over its repository (app.di.TalkComponent: BrowserLoginActivity.loginHelper and the view-model map). */
class LoginHelper(val repository: LoginRepository) : ViewModel()
