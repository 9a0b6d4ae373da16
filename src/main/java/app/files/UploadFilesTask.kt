/*
 * Uploads a list of picked URIs into the folder shown when the task starts. It streams each one
 * through readUriContent and the uploader, then reloads that folder, or shows the error on
 * failure.
 */
package app.files

import android.content.Context
import android.net.Uri
import app.account.SessionExpiredException
import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

class UploadFilesTask(
    private val viewModel: FilesViewModel,
    private val uris: List<Uri>,
    private val uploadSession: Context,
    private val appContext: AuthSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.stateFlow
        stateFlow.value = stateFlow.value.copy(loading = true, error = null)
        // Captured once, so the uploads and the reload target this folder even if the user
        // navigates away.
        val pathDetails = stateFlow.value.currentPath
        // Uploads run in order. The first failure stops the rest, and files already sent stay.
        val result = runCatching {
            for (uri in uris) {
                val filename = FilesViewModel.readUriContent(uploadSession, uri, "upload.bin")
                viewModel.uploader.upload(
                    appContext,
                    pathDetails,
                    filename.first,
                    filename.second,
                    filename.third
                )
            }
        }
        if (result.isSuccess) {
            // loadPath clears the loading flag on its own.
            viewModel.loadPath(appContext, pathDetails)
        }
        result.onFailure { error ->
            stateFlow.value = stateFlow.value.copy(
                loading = false,
                error = error.message ?: "Не удалось загрузить файлы",
                unauthorized = error is SessionExpiredException
            )
        }
    }
}
