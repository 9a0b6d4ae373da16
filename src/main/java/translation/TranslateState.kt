package translation

import ru.pelrotra.talk.translate.repositories.model.Language

/** What the translate screen shows (app.ui2.CallbackDispatcher kind 2 draws each). */
sealed interface TranslateState

/** A translation runs. */
object TranslationLoading : TranslateState

/** The translated [text]. */
class TranslationSuccess(val text: String) : TranslateState

/** The translation failed. */
object TranslationError : TranslateState

/** The server's language list could not be fetched. */
object LanguagesError : TranslateState

/** The server's translation pairs. */
class LanguagesLoaded(val languages: List<Language>) : TranslateState
