package listing

/** The remote list's view model, state and loaded state under the names its sort collector uses. */
typealias GlobalHolder = contactlist.RemoteListViewModel
typealias ListUiState = contactlist.ListState
typealias ListState = contactlist.ListLoaded
