package graphics

/** Compose's geometry Offset as a packed Long (the font package's copy). */
typealias PackedOffset = font.PackedOffset
