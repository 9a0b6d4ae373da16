package app.tilecache

/** osmdroid's MapTileCache. */
typealias TileCache = org.osmdroid.tileprovider.MapTileCache
