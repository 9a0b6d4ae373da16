package app.animation

import android.graphics.drawable.Drawable
import org.osmdroid.tileprovider.MapTileCache
import org.osmdroid.tileprovider.modules.MapTileDownloader
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy
import java.util.concurrent.atomic.AtomicReference

// osmdroid members under the names the tile pre-cache runnable (TaskDispatcher) uses; the cache's tile map, the
// downloader's tile source and the policy's flags are private there, so they are read by reflection.

private fun osmField(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
private val cachedTilesField by lazy { osmField(MapTileCache::class.java, "mCachedTiles") }
private val tileSourceField by lazy { osmField(MapTileDownloader::class.java, "mTileSource") }
private val flagsField by lazy { osmField(TileSourcePolicy::class.java, "mFlags") }

/** MapTileCache.getMapTile(index). */
fun MapTileCache.getTile(index: Long): Drawable? = getMapTile(index)

/** MapTileCache's mCachedTiles. */
@Suppress("UNCHECKED_CAST")
val MapTileCache.cachedTiles: HashMap<Long, Drawable>
    get() = cachedTilesField.get(this) as HashMap<Long, Drawable>

/** MapTileDownloader's mTileSource. */
@Suppress("UNCHECKED_CAST")
val MapTileDownloader.tileSourceRef: AtomicReference<OnlineTileSourceBase>
    get() = tileSourceField.get(this) as AtomicReference<OnlineTileSourceBase>

/** OnlineTileSourceBase.getTileSourcePolicy(). */
val OnlineTileSourceBase.policy: TileSourcePolicy get() = tileSourcePolicy

/** TileSourcePolicy's mFlags. */
val TileSourcePolicy.flags: Int get() = flagsField.getInt(this)

/** MapTileModuleProviderBase.getTileLoader(). */
fun MapTileModuleProviderBase.getLoader(): MapTileModuleProviderBase.TileLoader = tileLoader
