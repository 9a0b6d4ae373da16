package app.decoder

/** What a decoder is made for: the track's format (an app.media.TrackFormat). */
class CodecConfiguration(@JvmField val format: Any?)
