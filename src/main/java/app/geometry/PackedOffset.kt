package app.geometry

/** A position packed into one Long: x's float bits in the high 32 bits, y's in the low 32 (Compose's Offset packing). */
class PackedOffset(@JvmField val packedValue: Long)
