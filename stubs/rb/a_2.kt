package rb

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** Coil singleton: a(context) is Coil.imageLoader(context). */
object a_2 {
    @JvmStatic fun a(context: Context): ImageLoader = Coil.imageLoader(context)
}
