package cp

import android.graphics.drawable.Drawable
import java.io.InputStream
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase

/** osmdroid's OnlineTileSourceBase under its R8 name: j its tile source policy, b getDrawable(stream). */
abstract class d_2(
    name: String, minZoom: Int, maxZoom: Int, tileSize: Int, extension: String, baseUrls: Array<String>,
    copyright: String?, @JvmField val j: app.animation.i1_2,
) : OnlineTileSourceBase(name, minZoom, maxZoom, tileSize, extension, baseUrls, copyright, j) {
    @Throws(a_2::class)
    fun b(stream: InputStream): Drawable? = getDrawable(stream)
}
