// Stand-in: Coil keeps a view's request manager internal. c(view) gives the view's state read through
// Coil's public View.result: X is the view's current request (null when none), whose X is the
// request's job, already completed with the result.
package gc

import android.widget.ImageView
import coil.request.ImageResult
import coil.result
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class g_2 private constructor(@JvmField val X: Request?) {
    class Request(@JvmField val X: Deferred<ImageResult>)

    companion object {
        @JvmStatic
        fun c(view: ImageView): g_2 = g_2(view.result?.let { Request(CompletableDeferred(it)) })
    }
}
