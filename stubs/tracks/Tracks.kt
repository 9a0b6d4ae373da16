package tracks

import collect.FixedCollection
import media.TrackSet

// media3 DefaultTrackSelector pieces (a stand-in).

/** DefaultTrackSelector.Parameters; callers only hand it on. */
class SelectionParameters

/** DefaultTrackSelector.TrackInfo: track [trackIndex] of [group] (renderer group [rendererIndex]) with its format support. */
class TrackCandidate(
    val rendererIndex: Int,
    val group: TrackSet,
    val trackIndex: Int,
    val parameters: SelectionParameters,
    val formatSupport: Int,
)

/** DefaultTrackSelector.TrackInfo.Factory. */
interface TrackInfoFactory<T> {
    fun createTasks(i: Int, group: TrackSet, formatSupport: IntArray): FixedCollection<T>
}
