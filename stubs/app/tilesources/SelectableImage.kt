package app.tilesources

/** osmdroid's OnlineTileSourceBase. */
typealias SelectableImage = org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
