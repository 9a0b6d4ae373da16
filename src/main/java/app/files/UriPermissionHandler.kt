/*
 * Turns picker results into background uploads. Depending on its constructor, a
 * UriPermissionHandler either uploads a list of picked files with UploadFilesTask or keeps access
 * to a picked folder tree and uploads it with OpenDocumentTask. Both run on viewModelScope with
 * Dispatchers.IO, so they end when the view model is cleared, and they report through the view
 * model's stateFlow.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.account.SessionExpiredException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mode is fixed by the constructor: 0 for the list form and 1 for the single-uri form. The public
 * constructors differ only in argument order.
 */
class UriPermissionHandler private constructor(private val mode: Int, val context: Context, val viewModel: FilesViewModel, val session: AuthSession) : Function1<Any?, Unit> {

    // Handles a single picked uri
    constructor(context: Context, viewModel: FilesViewModel, session: AuthSession) : this(1, context, viewModel, session)

    // Handles a list of picked uris
    constructor(viewModel: FilesViewModel, context: Context, session: AuthSession) : this(0, context, viewModel, session)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = p1 as List<Uri>
                // An empty list starts no work.
                if (uris.isNotEmpty()) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        UploadFilesTask(viewModel, uris, context, session).invoke(this)
                    }
                }
            }
            else -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    // A null uri is ignored. Otherwise the persistable grant is taken before the
                    // coroutine starts.
                    context.contentResolver.takePersistableUriPermission(uri, 1)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        OpenDocumentTask(viewModel, context, session, uri).invoke(this)
                    }
                }
            }
        }
    }
}

/**
 * Uploads the picked document tree into the folder shown when it started, then reloads that
 * folder; the folder's contents go straight in, without a new subfolder.
 */
class OpenDocumentTask(
    private val viewModel: FilesViewModel,
    private val context: Context,
    private val session: AuthSession,
    private val treeUri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.stateFlow
        stateFlow.value = stateFlow.value.copy(loading = true, error = null)
        // currentPath is read once, so both the upload and the reload use the folder shown at the
        // start, even if it changes meanwhile.
        val currentPath = stateFlow.value.currentPath
        // Any exception reaches onFailure, which clears loading, shows the message or a fallback,
        // and sets unauthorized only for SessionExpiredException.
        runCatching {
            val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
            val folder = DocumentFile.fromTreeUri(context, documentUri) ?: error("Не удалось открыть папку")
            viewModel.uploadDirectory(context, session, folder, currentPath, true)
        }.onSuccess {
            viewModel.loadPath(session, currentPath)
        }.onFailure { e ->
            stateFlow.value = stateFlow.value.copy(
                loading = false,
                error = e.message ?: "Не удалось загрузить папку",
                unauthorized = e is SessionExpiredException
            )
        }
    }
}
