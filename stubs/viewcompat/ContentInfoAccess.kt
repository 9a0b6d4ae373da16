package viewcompat

import android.content.ClipData
import android.view.ContentInfo

/** Stand-in for ContentInfoCompat's private Compat interface: the wrapped platform ContentInfo and its parts. */
interface ContentInfoAccess {
    fun getWrapped(): ContentInfo
    fun getClip(): ClipData
    fun getSource(): Int
    fun getFlags(): Int
}
