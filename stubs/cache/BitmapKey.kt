package cache

/** Coil's MemoryCache.Key (a cache key and its extras) under an invented name. */
typealias BitmapKey = coil.memory.MemoryCache.Key
