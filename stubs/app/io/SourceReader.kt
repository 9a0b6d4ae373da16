package app.io

/** A media data source that app.animation.BitArray's type 3 holds (media3 is not served here; nothing reads it). */
interface SourceReader
