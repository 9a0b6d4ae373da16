@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package imagecache

import android.graphics.Bitmap

/** Coil's MemoryCache.Key. */
typealias BitmapKey = coil.memory.MemoryCache.Key

/** Coil's MemoryCache.Value (bitmap, extras). */
typealias CachedBitmap = coil.memory.MemoryCache.Value

/** Coil's RealWeakMemoryCache.InternalValue (identityHashCode, bitmap, extras, size). */
typealias BitmapEntry = coil.memory.RealWeakMemoryCache.InternalValue

/** Coil's WeakMemoryCache under an invented name. */
interface BitmapCache {
    fun getBitmap(key: BitmapKey): CachedBitmap?
    fun putBitmap(key: BitmapKey, value: Bitmap, extra: Map<Any, Any>, score: Int)
    fun removeBitmap(key: BitmapKey): Boolean
    fun onTrimMemory(level: Int)
}
