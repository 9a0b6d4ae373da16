package bundles

import android.os.Bundle

/** androidx.core's bundleOf under a readable name. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
