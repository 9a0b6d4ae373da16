/*
 * Builds a BrowserFile from a remote listing response. The path and its last segment are
 * URL-decoded first, then each attribute in response.g.value overwrites its field, and re-share
 * permission and a directory MIME type are derived last.
 */
package filebrowser.mapping

import android.net.Uri
import android.text.TextUtils
import attributes.EncryptedAttribute
import attributes.FavoriteAttribute
import attributes.HasPreviewAttribute
import attributes.PermissionsAttribute
import attributes.RemoteIdAttribute
import attributes.SizeAttribute
import java.io.File
import dav.m_2
import qb.c0_2
import qb.r_2
import qb.u_2
import qb.w_2
import ru.pelrotra.talk.filebrowser.models.BrowserFile

object RemoteFileMapper {
    fun toBrowserFile(
        response: m_2,
        remotePath: String,
    ): BrowserFile =
        BrowserFile().apply {
            path = Uri.decode(remotePath)
            // An r_2 attribute later in the loop replaces this name, and that value is not
            // decoded.
            displayName = Uri.decode(File(remotePath).name)

            // Attributes apply in list order, so a repeated type keeps its last value; types not
            // matched below are ignored.
            for (responseItem in response.g.value) {
                when (responseItem) {
                    is RemoteIdAttribute -> remoteId = responseItem.value
                    is c0_2 -> isFile = !responseItem.a.contains(c0_2.c)
                    is w_2 -> modifiedTimestamp = responseItem.a
                    is u_2 -> mimeType = responseItem.a
                    is SizeAttribute -> size = responseItem.value
                    is HasPreviewAttribute -> hasPreview = responseItem.value
                    is FavoriteAttribute -> favorite = responseItem.value
                    is r_2 -> displayName = responseItem.a
                    is EncryptedAttribute -> encrypted = responseItem.value
                    is PermissionsAttribute -> {
                        permissions = responseItem.value
                    }
                }
            }

            permissions?.let { perm ->
                if (perm.contains("R")) {
                    // Any R in the permission string grants re-sharing; without one the field is
                    // left as it was.
                    allowedToReShare = true
                }
            }

            if (TextUtils.isEmpty(mimeType) && !isFile) {
                // Only entries that are not files and lack a MIME type get the directory type.
                mimeType = "inode/directory"
            }
        }
}
