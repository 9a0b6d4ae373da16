package app.media.format

/** One entry of a media track group (stand-in for media3's Tracks.Group entry): the [value] it stands for. */
class FormatEntry(@JvmField val value: Any?)
