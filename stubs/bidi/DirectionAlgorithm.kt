package bidi

/** TextDirectionHeuristicsCompat's direction algorithm under an invented name (only the type is named). */
interface DirectionAlgorithm
