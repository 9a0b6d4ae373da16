package resources

/** androidx.core's ResourcesCompat.FontCallback. */
typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
