package ranges

/** A range of item indexes. */
typealias IndexRange = IntRange
