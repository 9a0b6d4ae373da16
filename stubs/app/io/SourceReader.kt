package app.io

/** A media data source that app.animation.BitArray's type 3 holds (written before media3 was served; nothing reads it). */
interface SourceReader
