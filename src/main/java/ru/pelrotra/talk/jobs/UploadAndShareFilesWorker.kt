/*
 * Reads the source URI, room token and optional metadata from the work input, reads the whole file
 * from the content resolver, and uploads it through the current session's uploadFileAndShare.
 */
package ru.pelrotra.talk.jobs

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.session.AccountProvider
import app.talk.uploadFileAndShare
import app.util5.queryColumn
import app.util5.requestMediaPermissions
import org.json.JSONObject

/** Uploads the file that enqueueFileUpload names to the conversation's attachments folder and shares it in the room. */
class UploadAndShareFilesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // Each missing prerequisite ends the work with failure right away: no session, no source
        // URI or no room token.
        val session = AccountProvider(applicationContext).currentSession() ?: return Result.failure()
        val fileUri = inputData.getString("DEVICE_SOURCE_FILE") ?: return Result.failure()
        val roomToken = inputData.getString("ROOM_TOKEN") ?: return Result.failure()
        val uri = Uri.parse(fileUri)
        val resolver = applicationContext.contentResolver
        return try {
            // The whole file is read into memory; a resolver that opens no stream gives failure.
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return Result.failure()
            // Falls back to the URI's last path segment when the display-name column is absent,
            // for example "42" for a URI ending in /document/42.
            val name = queryColumn(applicationContext, uri, "_display_name") ?: uri.lastPathSegment.orEmpty()
            // META_DATA is a JSON object; its caption becomes the message text, and both a missing
            // key and missing metadata give "".
            val caption = inputData.getString("META_DATA")?.let { JSONObject(it).optString("caption") }.orEmpty()
            // A resolver that knows no MIME type leaves the generic binary type.
            session.uploadFileAndShare(roomToken, name, resolver.getType(uri) ?: "application/octet-stream", bytes, caption, null)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        @JvmStatic
        fun requestStoragePermission(activity: Activity) = requestMediaPermissions(activity)
    }
}
