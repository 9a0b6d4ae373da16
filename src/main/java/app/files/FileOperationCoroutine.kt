/*
 * Suspending view-model extensions delete an item or flip its favorite flag through the WebDAV
 * client. Each writes a failure into the state and returns early; on success each reloads the
 * current location.
 */
package app.files

import app.account.SessionExpiredException
import app.auth.AuthSession

internal suspend fun BrowserViewModel.deleteItem(session: AuthSession, item: FileItem) {
    // Loading is set before the request. The failure branch clears it again; the success path does
    // not touch it here.
    _state.value = _state.value.copy(loading = true)
    runCatching { webDavClient.delete(session, item.relativePath, item.isDirectory) }
        .onFailure { error ->
            _state.value = _state.value.copy(
                loading = false,
                error = error.message ?: "Не удалось удалить",
                unauthorized = error is SessionExpiredException,
            )
            // Returns from deleteItem itself, since onFailure is inline, so a failed delete does
            // not reload the listing.
            return
        }
    openCurrentLocation(session)
}

internal suspend fun BrowserViewModel.toggleFavorite(session: AuthSession, item: FileItem) {
    runCatching {
        // Sends the inverted flag, so a favorite item is sent false. Failures go to the snackbar
        // rather than the error field, and loading is never set.
        webDavClient.setFavorite(session, item.relativePath, !item.favorite, item.isDirectory)
    }.onFailure { error ->
        _state.value = _state.value.copy(
            snackbar = error.message ?: "Не удалось изменить избранное",
            unauthorized = error is SessionExpiredException,
        )
        return
    }
    // An open details panel shows the item as it was opened: it takes the new flag, so its star can turn it back.
    _state.value.detailsItem?.takeIf { it.relativePath == item.relativePath }?.let { _state.value = _state.value.copy(detailsItem = it.copy(favorite = !item.favorite)) }
    openCurrentLocation(session)
}
