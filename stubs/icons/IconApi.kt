package icons

import android.graphics.drawable.Icon
import android.net.Uri

/** android.graphics.drawable.Icon's API 28 accessors (IconCompat's Api28Impl). */
object IconApi {
    @JvmStatic fun type(icon: Any): Int = (icon as Icon).type

    @JvmStatic fun uri(icon: Any): Uri? = (icon as Icon).uri

    @JvmStatic fun resPackage(icon: Any): String? = (icon as Icon).resPackage

    @JvmStatic fun resId(icon: Any): Int = (icon as Icon).resId
}
