/*
 * Downloads or inspects one FileItem, choosing the path by kind: 0 opens the file with its stored
 * MIME type, 1 loads shares and activities, 2 opens an archive with a MIME type taken from its
 * extension, and any other value opens an image preview. The three download paths work the same
 * way. They clear the error and set openingFile before the download. On success they clear
 * openingFile and set an openAction. On failure they set an error message and the unauthorized
 * flag. All results are written to viewModel.stateFlow through copy, so fields not named in a step
 * keep their current values.
 */
package app.files

import android.webkit.MimeTypeMap
import app.account.SessionExpiredException
import app.auth.AuthSession
import app.cloud.api.CloudApi
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class DownloadJob(private val kind: Int, private val scope: CoroutineScope, private val viewModel: FilesViewModel, private val item: FileItem, private val storage: AuthSession) {
    /**
     * Only 0, 1 and 2 are matched, so every other value, including negative ones, falls through to
     * the image preview.
     */
    suspend fun run() {
        when (kind) {
            0 -> downloadFile()
            1 -> loadFileDetails()
            2 -> downloadArchive()
            else -> openImagePreview()
        }
    }

    private suspend fun downloadFile() {
        val name = item.name
        val stateFlow = viewModel.stateFlow
        // Setting openingFile before the suspend call lets the UI show which file is in progress,
        // and clearing error drops any message from an earlier attempt.
        stateFlow.value = stateFlow.value.copy(error = null, openingFile = name)
        // runCatching turns any exception from the download, including SessionExpiredException,
        // into state instead of letting it leave run().
        val result = runCatching { viewModel.fileSystem.downloadFile(storage, item.relativePath, name) }
        result.onSuccess { file ->
            val mime = item.mimeType ?: "application/octet-stream"
            stateFlow.value = stateFlow.value.copy(
                openingFile = null,
                openAction = ExternalItem(file.absolutePath, mime, name),
            )
        }
        // unauthorized is recomputed on every failure, so an ordinary error after a session
        // failure resets it to false. With no exception message, a fixed fallback text is shown.
        result.exceptionOrNull()?.let { e ->
            stateFlow.value = stateFlow.value.copy(
                error = e.message ?: "Не удалось скачать файл",
                unauthorized = e is SessionExpiredException,
                openingFile = null,
            )
        }
    }

    /**
     * Details loading leaves openingFile and error alone. A failure in either fetch yields
     * FileDetailsData that holds only the message.
     */
    private suspend fun loadFileDetails() {
        val relativePath = item.relativePath
        val result = runCatching {
            val shares = CloudApi.fetchShares(storage, relativePath)
            // Without a fileId, activities are not requested and an empty list is used, but shares
            // are still fetched.
            val activities = item.fileId?.let { CloudApi.fetchActivities(storage, it.toLong()) } ?: emptyList()
            FileDetailsData(shares = shares, activities = activities)
        }
        val details = result.getOrElse { FileDetailsData(message = it.message) }
        val stateFlow = viewModel.stateFlow
        // The result is written only if the details panel still shows this path. If the user
        // opened another item meanwhile, the stale result is dropped and detailsLoading is left as
        // it is.
        if (stateFlow.value.detailsItem?.relativePath == relativePath) {
            stateFlow.value = stateFlow.value.copy(fileDetails = details, detailsLoading = false)
        }
    }

    private suspend fun downloadArchive() {
        val name = item.name
        val stateFlow = viewModel.stateFlow
        stateFlow.value = stateFlow.value.copy(error = null, openingFile = name)
        val result = runCatching { viewModel.fileSystem.downloadFile(storage, item.relativePath, name) }
        result.onSuccess { file ->
            val archiveExtensions = ArchiveExtensions.archiveExtensions
            // The extension is the lowercased text after the last dot, e.g. "Backup.TAR.GZ" gives
            // "gz". A name without a dot gives an empty extension.
            val ext = name.lowercase(Locale.ROOT).substringAfterLast('.', "")
            // The platform MIME table is asked first. The local table is used only when the
            // platform returns null, and unknown extensions end as the generic binary type.
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: when (ext) {
                "7z" -> "application/x-7z-compressed"
                "gz" -> "application/gzip"
                "xz" -> "application/x-xz"
                "bz2" -> "application/x-bzip2"
                "rar" -> "application/x-rar-compressed"
                "tar" -> "application/x-tar"
                "tbz" -> "application/x-bzip2"
                "tgz" -> "application/gzip"
                "txz" -> "application/x-xz"
                "zip" -> "application/zip"
                "tbz2" -> "application/x-bzip2"
                else -> "application/octet-stream"
            }
            stateFlow.value = stateFlow.value.copy(
                openingFile = null,
                openAction = ExternalItem(file.absolutePath, mime, name),
            )
        }
        result.exceptionOrNull()?.let { e ->
            stateFlow.value = stateFlow.value.copy(
                error = e.message ?: "Не удалось скачать архив",
                unauthorized = e is SessionExpiredException,
                openingFile = null,
            )
        }
    }

    private suspend fun openImagePreview() {
        val name = item.name
        val stateFlow = viewModel.stateFlow
        stateFlow.value = stateFlow.value.copy(error = null, openingFile = name)
        val result = runCatching { viewModel.fileSystem.downloadFile(storage, item.relativePath, name) }
        // ImageItem carries no MIME type, so the result is shown as an in-app preview rather than
        // handed to an external app.
        result.onSuccess { file ->
            stateFlow.value = stateFlow.value.copy(
                openingFile = null,
                openAction = ImageItem(file.absolutePath, name),
            )
        }
        result.exceptionOrNull()?.let { e ->
            stateFlow.value = stateFlow.value.copy(
                error = e.message ?: "Не удалось открыть файл",
                unauthorized = e is SessionExpiredException,
                openingFile = null,
            )
        }
    }
}
