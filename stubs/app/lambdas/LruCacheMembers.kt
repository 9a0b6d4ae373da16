package app.lambdas

import androidx.collection.LruCache

// androidx.collection's LruCache (app.animation.k2) under the R8 names LambdaDispatch's typeface-cache lambdas use.

/** LruCache.get(key). */
fun LruCache<Any, Any>.h(key: Any): Any? = get(key)

/** LruCache.put(key, value). */
fun LruCache<Any, Any>.l(key: Any, value: Any): Any? = put(key, value)

/** LruCache.remove(key). */
fun LruCache<Any, Any>.m(key: Any): Any? = remove(key)
