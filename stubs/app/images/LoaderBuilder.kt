/*
 * Coil's builder gets the fields only in build(), and an unset field keeps Coil's default; each
 * mapper, keyer and fetcher entry must be a Pair(component, class), or a ClassCastException is
 * thrown.
 */
package app.images

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper
import coil.memory.MemoryCache
import okhttp3.Call

/** Coil's ImageLoader.Builder with its fields set directly; build() hands them to the real builder. */
class LoaderBuilder(context: Context) {
    private val real = ImageLoader.Builder(context)
    var callFactory: Lazy<Call.Factory>? = null
    var components: ComponentSet? = null
    var memoryCache: Lazy<MemoryCache?>? = null
    var diskCache: Lazy<DiskCache?>? = null

    fun allowHardware(enable: Boolean): LoaderBuilder = apply { real.allowHardware(enable) }

    @Suppress("UNCHECKED_CAST")
    fun build(): Loader {
        callFactory?.let { factory -> real.callFactory { factory.value } }
        memoryCache?.let { cache -> real.memoryCache { cache.value } }
        diskCache?.let { cache -> real.diskCache { cache.value } }
        components?.let { set ->
            val registry = ComponentRegistry.Builder()
            set.interceptors.forEach { registry.add(it as Interceptor) }
            set.mappers.forEach { val (m, c) = it as Pair<*, *>; registry.add(m as Mapper<Any, *>, c as Class<Any>) }
            set.keyers.forEach { val (k, c) = it as Pair<*, *>; registry.add(k as Keyer<Any>, c as Class<Any>) }
            set.fetcherFactories.forEach { val (f, c) = it as Pair<*, *>; registry.add(f as Fetcher.Factory<Any>, c as Class<Any>) }
            set.decoderFactories.forEach { registry.add(it as Decoder.Factory) }
            real.components(registry.build())
        }
        return real.build()
    }
}
