package m1

/** ScrollScope (Compose foundation gestures): the receiver of a scroll block. */
typealias j2_2 = androidx.compose.foundation.gestures.ScrollScope
