package ru.pelrotra.talk.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import compat.HostActivity
import ru.AppPreferences
import ru.ProxyConfig

/**
 * Talk's settings screen, with the members its listeners read: the stored settings and the proxy
 * rows, the type and, shown only while a proxy is chosen, its host and port.
 */
class SettingsActivity : HostActivity() {
    val context: Context get() = this

    lateinit var appPreferences: AppPreferences

    lateinit var binding: Binding

    /** The setting the screen applies; a posted re-apply hands it to updateSetting again. */
    var currentSetting: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = ProxyConfig(this)
        appPreferences = preferences
        binding = Binding(this)
        binding.proxyTypeText.text = preferences.type
        binding.proxySettings.text = preferences.host + ":" + preferences.port
        setContentView(binding.scrollView)
    }

    fun updateSetting(setting: String?) {
        currentSetting = setting
    }

    /** Runs when the work a settings row started has succeeded (UiActionFunction kind 4): re-applies the current setting. */
    fun K() = updateSetting(currentSetting)

    /** Then takes the flag that work was started with; what the screen does with it is not in the sources. */
    @Suppress("UNUSED_PARAMETER")
    fun P(enabled: Boolean) {}

    fun showProxySettings() {
        binding.proxySettings.visibility = View.VISIBLE
    }

    fun hideProxySettings() {
        binding.proxySettings.visibility = View.GONE
    }

    /** The screen's views. */
    class Binding(context: Context) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val proxyTypeText = TextView(context).also { root.addView(it) }
        val proxySettings = TextView(context).also { root.addView(it) }
        val rowText = TextView(context).also { root.addView(it) }
        val rowNine = TextView(context).also { root.addView(it) }
        val scrollView = ScrollView(context).apply { addView(root) }
    }
}
