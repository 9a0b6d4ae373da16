package q1

/** Compose foundation-layout BoxScope. */
typealias o_2 = androidx.compose.foundation.layout.BoxScope
/** Compose foundation-layout RowScope. */
typealias r1_2 = androidx.compose.foundation.layout.RowScope
/** Compose foundation-layout IntrinsicSize. */
typealias w0_2 = androidx.compose.foundation.layout.IntrinsicSize
/** Compose foundation-layout WindowInsets. */
typealias g2_2 = androidx.compose.foundation.layout.WindowInsets
