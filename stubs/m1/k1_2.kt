package m1

import androidx.compose.foundation.gestures.FlingBehavior

/** FlingBehavior (Compose foundation). */
interface k1_2 : FlingBehavior
