package t1

/**
 * Compose foundation's lazy grid layout info under its R8 name: the grid state's LazyGridMeasureResult (internal
 * there) seen through its public interface; its members under R8 names are extensions in the callers' packages.
 */
typealias n_2 = androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
