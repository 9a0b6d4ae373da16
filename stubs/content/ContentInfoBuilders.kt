package content

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Stand-in for ContentInfoCompat's private BuilderCompat; its builders hand on to the public ContentInfoCompat.Builder. */
interface ContentInfoBuilder {
    fun setLinkUri(linkUri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}

/** ContentInfoCompat's BuilderCompatImpl: clip and source are set as fields. */
class ContentInfoBuilderCompat : ContentInfoBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(linkUri: Uri?) {
        this.linkUri = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}

/** AndroidX's ViewCompat (performReceiveContent). */
typealias ViewContent = androidx.core.view.ViewCompat
