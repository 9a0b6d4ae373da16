package platform

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import content.ContentInfoBuilder

/** ContentInfoCompat's BuilderCompat31Impl (the platform builder). */
class PlatformContentInfoBuilder(clip: ClipData, source: Int) : ContentInfoBuilder {
    /**
     * Unlike the real class, this builds through ContentInfoCompat.Builder, not the platform
     * android.view.ContentInfo.Builder directly.
     */
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(linkUri: Uri?) {
        builder.setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}
