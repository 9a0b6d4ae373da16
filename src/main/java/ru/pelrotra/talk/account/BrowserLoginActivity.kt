package ru.pelrotra.talk.account

import android.content.Context
import androidx.activity.OnBackPressedCallback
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

    /** The page's own back handling, which ActionClickListener kind 23 turns off before going back (this page keeps no history). */
    class BackHandler(@JvmField val callback: OnBackPressedCallback)

    private val backHandler = BackHandler(object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    })

    fun getBackHandler(): BackHandler = backHandler
}
