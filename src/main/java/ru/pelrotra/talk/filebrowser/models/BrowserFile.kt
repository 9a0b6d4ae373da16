package ru.pelrotra.talk.filebrowser.models

import android.os.Parcel
import android.os.Parcelable
import app.webdav.RemoteResource

/**
 * A file or folder of the server's file browser. Fields in the order the parcel holds them
 * (parcel.ParcelCreator kind 23 reads them so); filebrowser.mapping.RemoteFileMapper fills them
 * from a PROPFIND response's properties.
 */
data class BrowserFile(
    var path: String? = null,
    var displayName: String? = null,
    var mimeType: String? = null,
    var modifiedTimestamp: Long = 0,
    var size: Long = 0,
    var isFile: Boolean = false,
    var remoteId: String? = null,
    var hasPreview: Boolean = false,
    var favorite: Boolean = false,
    var encrypted: Boolean = false,
    var permissions: String? = null,
    var allowedToReShare: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(displayName)
        dest.writeString(mimeType)
        dest.writeLong(modifiedTimestamp)
        dest.writeLong(size)
        dest.writeInt(if (isFile) 1 else 0)
        dest.writeString(remoteId)
        dest.writeInt(if (hasPreview) 1 else 0)
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(if (encrypted) 1 else 0)
        dest.writeString(permissions)
        dest.writeInt(if (allowedToReShare) 1 else 0)
    }

    companion object {
        /** The entry for one PROPFIND response at [remotePath], read by RemoteFileMapper. */
        @JvmStatic
        fun fromResource(resource: RemoteResource, remotePath: String): BrowserFile =
            filebrowser.mapping.RemoteFileMapper.toBrowserFile(resource, remotePath)
    }
}
