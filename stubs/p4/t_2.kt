package p4

/** Compose UI's SemanticsNodeWithAdjustedBounds (internal): a = the semantics node, b = its bounds. */
class t_2(@JvmField val a: s_2?, @JvmField val b: android.graphics.Rect)
