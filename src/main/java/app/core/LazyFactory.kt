package app.core

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import java.io.File

/**
 * The image loader's caches, made on first use: a memory cache of the default size and a disk
 * cache in cacheDir/image_cache.
 */
object LazyFactory {
    fun createMemoryCache(context: Context): MemoryCache = MemoryCache.Builder(context).build()

    fun createDiskCache(context: Context): DiskCache =
        DiskCache.Builder().directory(File(context.cacheDir, "image_cache")).build()
}
