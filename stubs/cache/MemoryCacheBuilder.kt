package cache

import android.content.Context
import coil.memory.MemoryCache

/** Coil's MemoryCache.Builder with its size share set as a field; build() hands it to the real builder. */
class MemoryCacheBuilder(private val context: Context) {
    var maxSizePercent = 0.2

    fun build(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(maxSizePercent).build()
}
