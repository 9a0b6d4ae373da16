package ru.pelrotra.talk.account

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.search.UserManager
import compat.HostActivity
import io.reactivex.disposables.CompositeDisposable
import ru.AppPreferences
import ru.ProxyConfig
import ru.pelrotra.talk.api.NcApi
import ru.torvanex.pelrotra.mobile.R

/**
 * Stand-in for Talk's account verification step (a sign-in service, not rebuilt here): it holds
 * what its observers read and call (the server address and login from the extras, the status
 * line, the pending subscriptions), but checks no server and registers no account; checking the
 * server shows the error and ends the step.
 */
class AccountVerificationActivity : HostActivity() {

    var baseUrl: String = ""

    var username: String = ""

    var token: String = ""

    /** The server API and the accounts: given by the app's graph (not built in this stand-in). */
    lateinit var ncApi: NcApi

    lateinit var userManager: UserManager

    val appPreferences: AppPreferences by lazy { ProxyConfig(this) }

    /** Whether the login goes through the server's web page (extra KEY_USE_WEB_LOGIN). */
    var useWebLogin: Boolean = false

    /** The verified account's id, once its profile is read. */
    var userId: Long = 0

    @JvmField
    val disposables = CompositeDisposable()

    lateinit var binding: Binding

    /** The screen's views: the status line. */
    class Binding(@JvmField val statusText: TextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseUrl = intent.getStringExtra("KEY_BASE_URL").orEmpty()
        username = intent.getStringExtra("KEY_USERNAME").orEmpty()
        token = intent.getStringExtra("KEY_TOKEN").orEmpty()
        useWebLogin = intent.getBooleanExtra("KEY_USE_WEB_LOGIN", false)
        binding = Binding(TextView(this))
        setContentView(binding.statusText)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    fun getActivityContext(): Context = this

    /** Checks the server over https (or http): no server is reachable from this stand-in. */
    fun checkServer(https: Boolean) = showError()

    fun continueLogin() = showError()

    fun continueVerification() = finish()

    fun showError() {
        binding.statusText.text = resources.getString(R.string.nc_common_error_sorry)
        abortVerification()
    }

    fun abortVerification() = finish()
}
