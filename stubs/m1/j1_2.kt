package m1

import androidx.compose.foundation.gestures.Orientation

/** A Compose foundation draggable node (internal there) under its R8 name: [J0] its orientation. Nothing in the build makes one. */
abstract class j1_2 {
    @JvmField var J0: Orientation = Orientation.Vertical
}
