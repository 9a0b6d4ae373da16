package app.helpers

/** osmdroid's MapTileDownloader. */
typealias CachedLoader = org.osmdroid.tileprovider.modules.MapTileDownloader

/** osmdroid's CantContinueException. */
typealias LoaderException = org.osmdroid.tileprovider.modules.CantContinueException
