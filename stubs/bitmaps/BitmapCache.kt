package bitmaps

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** Coil's MemoryCache.Key under an invented name. */
typealias BitmapKey = MemoryCache.Key

/** Coil's MemoryCache.Value under an invented name. */
typealias CachedBitmap = MemoryCache.Value

/** Coil's StrongMemoryCache (internal to the library) under an invented name. */
interface BitmapCache {
    fun get(key: BitmapKey): CachedBitmap?

    fun set(key: BitmapKey, bitmap: Bitmap, extras: Map<String, Any>)

    fun remove(key: BitmapKey): Boolean

    fun trimMemory(level: Int)
}

/** Coil's WeakMemoryCache (internal to the library) under an invented name: set keeps a bitmap of [size] bytes. */
interface BitmapReader {
    fun set(key: BitmapKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
