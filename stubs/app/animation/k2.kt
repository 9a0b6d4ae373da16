package app.animation

/** androidx.collection's LruCache under its R8 name (Compose text's typeface caches); app.lambdas reads get, put and remove as h, l, m. */
typealias k2 = androidx.collection.LruCache<Any, Any>
