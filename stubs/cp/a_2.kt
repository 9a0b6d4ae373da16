package cp

/** osmdroid's BitmapTileSourceBase.LowMemoryException under its R8 name. */
typealias a_2 = org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase.LowMemoryException
