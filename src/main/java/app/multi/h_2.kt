package app.multi

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import kotlin.jvm.internal.Ref

/**
 * An image-load target under its R8 name (kind 16, ReplyNotifier's avatar): the loaded picture of [url]
 * becomes the icon in [icon]; [started] and [circle] are kept as given.
 */
class h_2(
    val kind: Int,
    val url: String?,
    val started: Ref.ObjectRef<IconCompat>,
    val icon: Ref.ObjectRef<IconCompat>,
    val circle: Boolean,
) : Target {
    override fun onSuccess(result: Drawable) {
        icon.element = IconCompat.createWithBitmap(result.toBitmap())
    }
}
