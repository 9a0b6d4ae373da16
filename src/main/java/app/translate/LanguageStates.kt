package app.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.pelrotra.talk.translate.repositories.model.Language

/** What the translate screen's language list is in: loaded ([LanguageResult]) or failed ([LanguageError]). */
sealed interface LanguagesState

/** The languages the server offers (MultiRoleDelegate kind 12 posts the fetched list). */
class LanguageResult(languages: List<*>) : LanguagesState {
    @Suppress("UNCHECKED_CAST")
    val languages: List<Language> = languages as List<Language>
}

/** Fetching the languages failed. */
object LanguageError : LanguagesState

/** The translate screen's holder of the language list state. */
open class LanguageHolder : ViewModel() {
    val languagesState = MutableLiveData<LanguagesState>()

    companion object {
        const val TAG = "TranslateViewModel"
    }
}
