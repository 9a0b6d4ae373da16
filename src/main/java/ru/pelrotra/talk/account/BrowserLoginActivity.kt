package ru.pelrotra.talk.account

import android.content.Context
import app.coroutines2.CurrentUserProvider
import app.coroutines2.UserSessionLoader
import browser.LoginHelper
import compat.HostActivity
import platform.PlatformUtils
import ru.AppPreferences
import theme.ThemeUtils

/**
 * Stand-in for Talk's web login page (a sign-in service, not rebuilt here): it shows nothing. Its fields are the ones the
 * Talk injector fills (app.di.TalkComponent.injectBrowserLogin).
 */
class BrowserLoginActivity : HostActivity() {
    lateinit var platformUtils: PlatformUtils
    lateinit var appPreferences: AppPreferences
    lateinit var themeUtils: ThemeUtils
    lateinit var context: Context
    lateinit var currentUserProvider: CurrentUserProvider
    lateinit var userSessionLoader: UserSessionLoader
    lateinit var loginHelper: LoginHelper
}
