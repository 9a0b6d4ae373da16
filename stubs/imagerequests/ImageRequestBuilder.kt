package imagerequests

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/** Coil's ImageRequest.Builder: data, the target view and the Authorization header of the request. */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var data: Any? = null

    fun target(imageView: ImageView) = apply { builder.target(imageView) }

    fun authorization(credentials: String) = apply { builder.addHeader("Authorization", credentials) }

    fun build(): ImageRequest = builder.data(data).build()
}
