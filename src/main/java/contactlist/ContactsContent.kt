package contactlist

import androidx.compose.runtime.Composer
import app.ui.state.ContactCallback
import app.ui.state.ContactsUiState
import runtime.composeWith

/**
 * The contacts picker's screen (app.util5's ContactsContent) in the compiled form ComposeLambdaDispatcher kind 17
 * calls it, changed flags and composer first.
 */
@Suppress("UNUSED_PARAMETER")
fun ContactsContent(changed: Int, composer: Composer, uiState: ContactsUiState, contactsViewModel: ContactCallback) =
    composeWith(composer) { app.util5.ContactsContent(contactsViewModel, uiState) }
