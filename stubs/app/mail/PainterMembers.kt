@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.mail

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.RealImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import kotlin.coroutines.Continuation

// Coil's AsyncImagePainter (sb.k) and RealImageLoader (rb.l) members under the R8 names this package's compiled
// coroutines (CoroutineBlock) read.

/** The state behind imageLoader (a private delegate there), read as the code reads it: getValue() gives imageLoader. */
val AsyncImagePainter.s0: ImageLoaderState get() = ImageLoaderState(this)

class ImageLoaderState(private val painter: AsyncImagePainter) {
    fun getValue(): ImageLoader = painter.imageLoader
}

/** contentScale (internal there). */
val AsyncImagePainter.n0: ContentScale get() = contentScale

private val toPainter by lazy {
    AsyncImagePainter::class.java.getMethod("access\$toPainter", AsyncImagePainter::class.java, Drawable::class.java)
}

/** The painter's private toPainter(drawable), reached through its synthetic accessor. */
fun AsyncImagePainter.j(drawable: Drawable): Painter = toPainter.invoke(null, this, drawable) as Painter

/** RealImageLoader.execute(request). */
fun RealImageLoader.c(request: ImageRequest, continuation: Continuation<*>): Any? = call(continuation) { execute(request) }
