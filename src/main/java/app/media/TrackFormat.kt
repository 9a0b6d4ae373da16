package app.media

/** A media track's format; its sample MIME type picks the decoder. */
class TrackFormat(@JvmField val sampleMimeType: String?)
