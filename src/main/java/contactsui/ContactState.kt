package contactsui

/** The contacts picker's list state under the name ComposeLambdaDispatcher kind 17 gives it. */
typealias ContactState = app.ui.state.ContactsUiState
