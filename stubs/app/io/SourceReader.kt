package app.io

/** A media data source that app.animation.BitArray's type 3 holds (nothing reads it). */
interface SourceReader
