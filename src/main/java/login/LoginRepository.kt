package login

import binding.ThemeBinding
import http.NetworkClient

/** The browser login's repository: its HTTP client and its store side (app.di.TalkComponent.injectBrowserLogin). */
class LoginRepository(val networkClient: NetworkClient, val themeBinding: ThemeBinding)
