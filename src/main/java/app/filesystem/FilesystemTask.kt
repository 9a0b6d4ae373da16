/*
 * Runs one of three jobs chosen by kind, using first and second as its inputs and name as a key or
 * path. Each job casts first and second to the types it expects. Kind 0 reads from the database of
 * a ForegroundTracker: it appends query results into a list the caller supplies and returns a
 * lookup by name. Kind 1 builds a ConversationRequest and does nothing else. Any other kind lists
 * the user's folder at name through a WebDAV property request and turns each response into a
 * BrowserFile.
 */
package app.filesystem

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.avatar.SpreedUtils
import app.db.DaoQueryCallback
import app.dbquery.QueryRunner
import app.fileprops.EncryptedAttribute
import app.fileprops.FavoriteAttribute
import app.fileprops.HasPreviewAttribute
import app.fileprops.PermissionsAttribute
import app.fileprops.RemoteIdAttribute
import app.fileprops.SizeAttribute
import app.hashing.HashUtil
import app.http.WebUrl
import app.http.parse.WebUrlBuilder
import app.request.RequestHolder
import mm.StringUtils
import app.sync2.CallEventHandler
import app.sync2.SyncAdapter
import app.ui.compose.ConversationRequest
import app.ui.compose.ResponseHandlerLambda
import users.ConversationUser
import app.webdav.PropFindCallback
import app.webdav.PropFindRequest
import app.webdav.props.DavPropertySets
import dav.BrowserResponse
import dav.l
import dav.errors.DavRequestException
import dav.props.DisplayNameAttribute
import dav.props.FileTypeAttribute
import dav.props.MimeTypeAttribute
import dav.props.ModifiedTimeAttribute
import app.filebrowser.model.ReadResult
import ru.pelrotra.talk.filebrowser.models.BrowserFile
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

class FilesystemTask(val kind: Int, val first: Any, val second: Any, val name: String) : Callable<Any?> {

    override fun call(): Any? {
        // If first or second is not of the type the chosen kind expects, the casts below throw
        // ClassCastException.
        when (kind) {
            0 -> {
                val tracker = first as ForegroundTracker
                val list = second as ArrayList<Any>
                val workDatabase: WorkDatabase = tracker.workDatabase
                val workSpecs = workDatabase.y()
                // The query results are added to the list the caller passed as second, so the
                // caller sees them through its own reference, while the return value carries only
                // the lookup by name.
                list.addAll(QueryRunner.run(workSpecs.database, true, false, DaoQueryCallback(name, 25)) as List<Any>)
                return workDatabase.x().getById(name)
            }
            1 -> {
                val host = first as RequestHolder
                val user = second as ConversationUser
                val handler = host.request
                // This only wraps the holder's request together with the user and name; nothing is
                // sent here.
                return ConversationRequest(handler, user, name)
            }
            else -> {
                // lists the remote folder over WebDAV and maps each response to a RemoteFile
                val holder = first as RequestHolder
                val user = second as ConversationUser
                val client = holder.request
                val builder = client.newBuilder()
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                // If credentials returns null, the !! throws NullPointerException before any
                // request is built.
                val credentials = SpreedUtils.credentials(user.username, user.password)
                builder.authenticator(SyncAdapter(25, credentials!!, "Authorization"))
                val authClient = CallEventHandler(builder)
                // basePath is kept on its own because its length is used later to cut the folder
                // prefix off each response href.
                val basePath = HashUtil.join3(user.baseUrl, "/remote.php/dav/files/", user.userId)
                val folderUrl = HashUtil.join(basePath, name)
                val result = ReadResult()
                val responses = ArrayList<BrowserResponse>()
                val responseHolder = arrayOfNulls<BrowserResponse>(1)
                val files = ArrayList<BrowserFile>()
                try {
                    var url = null as WebUrl?
                    try {
                        val urlBuilder = WebUrlBuilder(1)
                        urlBuilder.parse(null, folderUrl)
                        url = urlBuilder.build()
                    } catch (e: IllegalArgumentException) {
                        // an invalid URL leaves url unset
                    }
                    val davClient = PropFindRequest(authClient, url!!)
                    val handler = ResponseHandlerLambda(result, responses, responseHolder, 0)
                    // The callback forwards each response to the handler, which was also given
                    // result, responses and the one-slot holder; the loop below maps whatever has
                    // been put into responses.
                    davClient.execute(1, DavPropertySets.defaultSet(), PropFindCallback { response, relation -> handler(response, l.entries[relation]) })
                } catch (e: IOException) {
                    // On an I/O or DAV error, only a warning is logged and execution goes on. The
                    // loop below still runs over any responses gathered before the failure, and
                    // the method may return an empty list.
                    Log.w("ReadFilesystemOperation", "Error reading remote path")
                } catch (e: DavRequestException) {
                    Log.w("ReadFilesystemOperation", "Error reading remote path")
                }
                for (response in responses) {
                    // This strips as many leading characters as basePath has. For example, with a
                    // 40-character basePath and a 52-character href, the last 12 characters remain
                    // as the path relative to the user's root.
                    val relativePath: String = response.href.toString().substring(basePath.length)
                    val remoteFile = BrowserFile()
                    remoteFile.path = Uri.decode(relativePath)
                    // The decoded last path segment is only a fallback name; a
                    // DisplayNameAttribute among the properties replaces it.
                    remoteFile.displayName = Uri.decode(File(relativePath).getName())
                    // Each property is matched by type. Properties of no listed type are ignored,
                    // and a later property of the same type overwrites an earlier one.
                    for (property in response.g.value) {
                        if (property is RemoteIdAttribute) {
                            remoteFile.remoteId = (property as RemoteIdAttribute).value
                        } else if (property is FileTypeAttribute) {
                            // An entry counts as a file unless its type list contains
                            // FileTypeAttribute.c.
                            remoteFile.isFile = !(property as FileTypeAttribute).a.contains(FileTypeAttribute.c)
                        } else if (property is ModifiedTimeAttribute) {
                            remoteFile.modifiedTimestamp = (property as ModifiedTimeAttribute).a
                        } else if (property is MimeTypeAttribute) {
                            remoteFile.mimeType = (property as MimeTypeAttribute).a
                        } else if (property is SizeAttribute) {
                            remoteFile.size = (property as SizeAttribute).value
                        } else if (property is HasPreviewAttribute) {
                            remoteFile.hasPreview = (property as HasPreviewAttribute).value
                        } else if (property is FavoriteAttribute) {
                            remoteFile.favorite = (property as FavoriteAttribute).value
                        } else if (property is DisplayNameAttribute) {
                            remoteFile.displayName = (property as DisplayNameAttribute).a
                        } else if (property is EncryptedAttribute) {
                            remoteFile.encrypted = (property as EncryptedAttribute).value
                        } else if (property is PermissionsAttribute) {
                            remoteFile.permissions = (property as PermissionsAttribute).value
                        }
                    }
                    val permissions = remoteFile.permissions
                    // Only a non-null permissions string that contains R marks the file as
                    // re-shareable; otherwise allowedToReShare keeps whatever value BrowserFile
                    // starts with.
                    if (permissions != null && StringUtils.contains(permissions, "R", false)) {
                        remoteFile.allowedToReShare = true
                    }
                    // Folders reported without a MIME type get inode/directory, so an empty or
                    // null mimeType can remain only on files.
                    if (TextUtils.isEmpty(remoteFile.mimeType) && !remoteFile.isFile) {
                        remoteFile.mimeType = "inode/directory"
                    }
                    files.add(remoteFile)
                }
                // The same list is stored in result and also returned.
                result.files = files
                return files
            }
        }
    }
}
