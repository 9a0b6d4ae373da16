// Stand-ins: media3 ExoPlayer's package-private playback state types, not reachable from its public API; written from
// their caller in app.dispatch5.DispatchTask (kinds 6, 22).
package v7

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/** PlaybackInfo: a the timeline, b the playing period's id, d the requested content position, s the position (us). */
class v0_2(@JvmField val a: o7.q0, @JvmField val b: MediaPeriodId, @JvmField val d: Long, @JvmField val s: Long)

/** PlaylistTimeline: h the timeline of each playlist item. */
abstract class z0_2(@JvmField val h: Array<o7.q0>) : o7.q0()

/** ExoPlayerImpl's snapshot of one media source holder: b its timeline. */
class v_2(@JvmField var b: o7.q0)

/** The player a listener reports for: s its components (t the analytics collector, G the audio decoder counters). */
class t_2(@JvmField val s: Components) {
    class Components(@JvmField val t: w7.d_2, @JvmField var G: Any?)
}

/** media3 DecoderCounters under its R8 name. */
typealias c_2 = androidx.media3.exoplayer.DecoderCounters
