package app.filebrowser

import app.filebrowser.model.ReadResult
import app.webdav.PropFindCallback
import app.webdav.RemoteResource

/**
 * Sorts a directory read's PROPFIND responses (kind 0): the directory itself goes to [self],
 * members to [members]; every response is kept as the result's last one.
 */
class ScreenContentLambda2(
    private val result: ReadResult,
    private val members: MutableList<RemoteResource>,
    private val self: Array<RemoteResource?>,
    private val kind: Int,
) : PropFindCallback {
    override fun onResponse(response: RemoteResource, relation: Int) {
        result.value = response
        when (relation) {
            0 -> self[0] = response
            1 -> members.add(response)
        }
    }
}
