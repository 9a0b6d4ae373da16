package j8

/** Media extractor ExtractorOutput under its R8 name: q is track, s is seekMap, l is endTracks. */
interface p_2 {
    fun q(id: Int, type: Int): h0_2
    fun s(entry: a0_2)
    fun l()
}

/** Media extractor TrackOutput under its R8 name. */
interface h0_2

/** Media extractor TrackOutput that keeps nothing (DummyTrackOutput). */
class m_2 : h0_2

/** Media extractor SeekMap under its R8 name. */
interface a0_2
