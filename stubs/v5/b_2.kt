package v5

/** AndroidX core's ResourcesCompat.FontCallback under its R8 name. */
typealias b_2 = androidx.core.content.res.ResourcesCompat.FontCallback
