package app.stream

import android.media.AudioTrack

/** media3's offloaded audio output: its [device] track (a stand-in). */
class StreamSession(@JvmField val device: AudioTrack)

/** media3's stream event callback registered on the offloaded track for [holder] (a stand-in; it reacts to no event). */
class WorkTagDao(private val holder: Any) : AudioTrack.StreamEventCallback()
