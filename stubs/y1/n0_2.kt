package y1

/** Compose foundation's text interaction state: b holds the hovered/focused/pressed flags (bits 2, 1, 4). */
class n0_2(@JvmField val b: t2.a1_2)
