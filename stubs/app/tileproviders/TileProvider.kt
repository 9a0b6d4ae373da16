package app.tileproviders

/** osmdroid's MapTileModuleProviderBase. */
typealias TileProvider = org.osmdroid.tileprovider.modules.MapTileModuleProviderBase
