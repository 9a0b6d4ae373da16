package translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.CurrentUserProvider
import app.translate.LanguageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrotra.talk.api.NcApi
import translation.TranslateState
import translation.TranslationError
import translation.TranslationLoading
import translation.TranslationSuccess

/**
 * The translate screen's view model: its language list (LanguageHolder) and the translation of a
 * message over the server's translation API.
 */
class TranslateViewModel(private val ncApi: NcApi, private val currentUserProvider: CurrentUserProvider) :
    LanguageHolder() {
    /** The screen's state: a translation running, its text or its failure. */
    val viewState = MutableLiveData<TranslateState>()

    /** Translates [text] from [fromLanguage] (empty: the server detects it) to [toLanguage]. */
    fun translate(fromLanguage: String, toLanguage: String, text: String?) {
        viewState.value = TranslationLoading
        viewModelScope.launch {
            viewState.value = runCatching {
                val user = withContext(Dispatchers.IO) { currentUserProvider.currentUser().blockingGet() }!!
                val url = user.baseUrl + "/ocs/v2.php/translation/translate"
                val overall = ncApi.translateMessage(
                    user.getCredentials(), url, text, toLanguage, fromLanguage.ifEmpty { null }
                )
                overall.ocs?.data!!.text!!
            }.fold({ TranslationSuccess(it) }, { TranslationError })
        }
    }
}
