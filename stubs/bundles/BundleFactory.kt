package bundles

/** androidx.core's bundleOf under an invented name. */
object BundleFactory {
    @JvmStatic fun create() = android.os.Bundle()

    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>) = androidx.core.os.bundleOf(*pairs)
}
