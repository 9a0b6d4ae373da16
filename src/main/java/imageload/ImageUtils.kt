/*
 * Stateless helpers for image loading that deal with bitmap configs, URIs, sizes, closeable
 * resources and views. The only shared state is the request manager each view keeps in a tag,
 * which is created at most once per view.
 */
package imageload

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import collections.CollectionUtils
import dimension.Dimension
import errors.IllegalEnumException
import lookup.StringTrie
import request.RequestManager
import ru.torvanex.pelrotra.mobile.R
import size.PixelSize
import size.Scale
import mm.StringUtils
import java.io.Closeable

object ImageUtils {
    @JvmField
    val SoftwareBitmapConfigs = arrayOf<Bitmap.Config>(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    )

    @JvmField
    val HardwareBitmapConfig = Bitmap.Config.HARDWARE

    @JvmField
    val imageExtensionTrie = StringTrie(ArrayList<String>(20).toTypedArray())

    @JvmStatic
    fun isAndroidAsset(uri: Uri): Boolean {
        // True only for file URIs whose first path segment is android_asset; a URI with no path
        // segments gets null here and fails the check.
        val firstPathSegment = CollectionUtils.firstOrNull(uri.pathSegments)
        return uri.scheme == "file" && "android_asset" == firstPathSegment
    }

    @JvmStatic
    fun dimensionFor(size: Dimension, scale: Scale): Int = when (size) {
        is PixelSize -> size.px
        else -> when (scale.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw IllegalEnumException(14)
        }
    }

    /**
     * Safely [Closeable.close] [closeable].
     */
    @JvmStatic
    public fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Runtime exceptions still propagate; only checked exceptions from close are
            // swallowed.
            throw e
        } catch (_: Exception) {
            // Ignored.
        }
    }

    @JvmStatic
    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url == null || StringUtils.isBlank(url)) {
            return null
        }

        // Cuts off the fragment and then the query, then takes the text after the last dot of the
        // final path segment. For example, a/b/photo.jpg?x=1#top gives jpg, while a name with no
        // dot gives an empty extension.
        val fileName = StringUtils.substringBefore(url, '#', url)
        val fileNameWithoutFragment = StringUtils.substringBefore(fileName, '?', fileName)
        val fileExtension = StringUtils.substringAfterLast(
            StringUtils.substringAfterLast(fileNameWithoutFragment, '/', fileNameWithoutFragment),
            '.',
            ""
        )

        return mimeTypeMap.getMimeTypeFromExtension(fileExtension)
    }

    @JvmStatic
    fun getRequestManager(view: View): RequestManager {
        val manager = view.getTag(R.id.coil_request_manager) as? RequestManager
        if (manager != null) {
            return manager
        }

        // Checked again under the view's lock so that only one manager gets attached.
        synchronized(view) {
            var newManager = view.getTag(R.id.coil_request_manager) as? RequestManager
            if (newManager == null) {
                newManager = RequestManager(view)
                // The new manager is registered as the view's attach-state listener before it is
                // stored in the tag.
                view.addOnAttachStateChangeListener(newManager)
                view.setTag(R.id.coil_request_manager, newManager)
            }
            return newManager
        }
    }
}
