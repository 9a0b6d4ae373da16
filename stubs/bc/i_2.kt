package bc

import android.content.Context
import coil.request.ImageRequest

/** Coil's ImageRequest.Builder under its R8 name: c is the data, c() turns the crossfade on, b builds the request. */
class i_2(private val context: Context) {
    @JvmField var c: Any? = null
    private var crossfade = false

    fun c() {
        crossfade = true
    }

    fun b(): ImageRequest = ImageRequest.Builder(context).data(c).crossfade(crossfade).build()
}
