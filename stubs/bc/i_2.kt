package bc

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.Transformation

/**
 * Coil's ImageRequest.Builder under its R8 name: c is the data, g the transformations, p and q the placeholder
 * (resource, drawable), d the target; c() turns the crossfade on, d() resets the values resolved from the target
 * (none are kept here), b builds the request.
 */
class i_2(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var g: List<Transformation> = emptyList()
    @JvmField var p: Int = 0
    @JvmField var q: Drawable? = null
    @JvmField var d: Target? = null
    private var crossfade = false

    fun c() {
        crossfade = true
    }

    fun d() {
    }

    fun b(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c).crossfade(crossfade).transformations(g).target(d)
        if (q != null) builder.placeholder(q) else if (p != 0) builder.placeholder(p)
        return builder.build()
    }
}
