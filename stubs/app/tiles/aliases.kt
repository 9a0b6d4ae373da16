package app.tiles

/** osmdroid's MapTileAreaList (the pre-cache's tile areas, its lock). */
typealias SyncedIdSet = org.osmdroid.util.MapTileAreaList

/** The pre-cache's iterator over tile indices. */
typealias IdIterator = Iterator<Long>
