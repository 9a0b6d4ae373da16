package ru.pelrotra.talk.account

import android.os.Bundle
import android.security.KeyChain
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import accountui.ServerUiTask
import app.ui.account.ClientCertAliasCallback
import compat.HostActivity
import ru.ProxyConfig
import ru.pelrotra.talk.api.NcApi
import ru.torvanex.pelrotra.mobile.R

/**
 * Stand-in for Talk's server selection step (a sign-in service, not rebuilt here): it holds what its callers read and
 * call (the server address entry, the error lines, the proxy settings, the server API), but checks no server;
 * checking one shows the generic error.
 */
class ServerSelectionActivity : HostActivity() {

    /** The server API: given by the app's graph (not built in this stand-in). */
    lateinit var ncApi: NcApi

    /** The app's settings, the proxy and the client certificate alias among them. */
    val proxyConfig: ProxyConfig by lazy { ProxyConfig(this) }

    lateinit var binding: Binding

    /** The screen's views: the server address entry, the two error lines and the client certificate row. */
    class Binding(
        @JvmField val serverEntry: EditText,
        @JvmField val errorDetailText: TextView,
        @JvmField val errorHintText: TextView,
        @JvmField val certText: TextView
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(EditText(this), TextView(this), TextView(this), TextView(this))
        binding.errorDetailText.visibility = View.INVISIBLE
        binding.errorHintText.visibility = View.INVISIBLE
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(binding.serverEntry)
        layout.addView(binding.errorDetailText)
        layout.addView(binding.errorHintText)
        layout.addView(binding.certText)
        ServerUiTask(this, 0).run()
        // The row opens the system's certificate picker; the alias comes back to ClientCertAliasCallback.
        binding.certText.setOnClickListener {
            KeyChain.choosePrivateKeyAlias(this, ClientCertAliasCallback(this), null, null, null, -1, proxyConfig.readAlias())
        }
        setContentView(layout)
    }

    /** Checks the address typed in the entry. */
    fun submitServerUrl() = checkServer(binding.serverEntry.text.toString().trim(), false)

    /** Checks the server at [url] (retried over http when [retryWithHttp]): no server is reachable from this stand-in. */
    fun checkServer(url: String, retryWithHttp: Boolean) = showGenericError()

    fun showErrorText(text: String?) {
        binding.errorDetailText.text = text
        binding.errorDetailText.visibility = View.VISIBLE
    }

    fun showErrorMessage(message: String?) = showErrorText(message)

    fun showGenericError() = showErrorText(resources.getString(R.string.nc_common_error_sorry))

    fun onServerCheckFailed() {
        binding.errorHintText.visibility = View.VISIBLE
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
