// Stand-in for CameraX (not served here): PreviewView's private callbacks on a surface request (kind 10 its
// transformation-info listener, kind 11 its surface-not-in-use callback); written from its callers in
// talk/callbacks/CallAndPreviewHandler.kt and app/dispatch5/DispatchTask.kt.
package bb

/** a() runs the callback: a no-op, as the preview surfaces it would release are not here. */
class o_2(private val owner: Any?, private val first: Any?, private val second: Any?, @JvmField val kind: Int) {
    fun a() {
    }
}
