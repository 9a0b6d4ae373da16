package ru.pelrotra.talk.translate.ui

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import activities.BaseActivity
import app.api.ApiService
import app.compat.OnBackPressedDispatcher
import app.coroutines2.CurrentUserProvider
import app.network.HttpClientFactory
import app.search.UserManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.translate.repositories.model.Language
import ru.torvanex.pelrotra.mobile.R
import translate.TranslateViewModel

/**
 * The chat's translate screen: a message ("KEY_TRANSLATE_MESSAGE"), the from/to language pickers and
 * the translation (app.translate.ItemClickListener asks for it when a language is picked).
 */
class TranslateActivity : BaseActivity() {
    /** Built on first use: Material Components' resources are not in the build, so its Material views fail to build here. */
    val binding by lazy { TranslateBinding(this) }

    val viewModel: TranslateViewModel by lazy {
        // Every call gives its full URL, so the base URL is never used.
        val ncApi = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NcApi::class.java)
        val users = CurrentUserProvider(UserManager(ApiService(HttpClientFactory())))
        ViewModelProvider(this, viewModelFactory { initializer { TranslateViewModel(ncApi, users) } })[TranslateViewModel::class.java]
    }

    /** The server's translation pairs, once loaded. */
    var languages: List<Language>? = null
    var fromLabels: Array<String>? = null
    var toLabels: Array<String>? = null

    /** The back dispatcher under its R8 name (TranslateClickListener mode 0 goes back with it). */
    fun a(): OnBackPressedDispatcher = OnBackPressedDispatcher(onBackPressedDispatcher)

    /** The language code of a picker label: the device's for "device settings", "" (server detects) for unknown labels. */
    fun getLanguageCode(label: String): String {
        if (label == resources.getString(R.string.translation_device_settings)) return Locale.getDefault().language
        val pair = languages?.firstOrNull { it.fromLabel == label || it.toLabel == label } ?: return ""
        return (if (pair.fromLabel == label) pair.from else pair.to).orEmpty()
    }

    fun enableSpinners(enabled: Boolean) {
        binding.fromLanguageInputLayout.isEnabled = enabled
        binding.toLanguageInputLayout.isEnabled = enabled
    }

    fun showDialog(titleRes: Int, messageRes: Int) {
        AlertDialog.Builder(this).setTitle(titleRes).setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    companion object {
        const val TAG = "TranslateActivity"
    }
}

/** The translate screen's views, built in code (its layout is not among the resources). */
class TranslateBinding(context: Context) {
    val fromLanguageInput = MaterialAutoCompleteTextView(context)
    val toLanguageInput = MaterialAutoCompleteTextView(context)
    val fromLanguageInputLayout = TextInputLayout(context).apply { addView(fromLanguageInput) }
    val toLanguageInputLayout = TextInputLayout(context).apply { addView(toLanguageInput) }
    val progressBar = ProgressBar(context).apply { visibility = 8 }
    val translatedMessageTextview = TextView(context)
    /** The translated text (TranslateClickListener mode 1 copies it). */
    val translatedText: TextView get() = translatedMessageTextview
    val translatedMessageContainer = LinearLayout(context).apply { addView(translatedMessageTextview); visibility = 8 }
    val resultButton = MaterialButton(context).apply { setText(android.R.string.copy); visibility = 8 }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        listOf(fromLanguageInputLayout, toLanguageInputLayout, progressBar, translatedMessageContainer, resultButton)
            .forEach { addView(it) }
    }
}
