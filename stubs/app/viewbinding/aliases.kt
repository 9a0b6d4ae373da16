package app.viewbinding

/** AndroidX ViewBinding under an app package. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
