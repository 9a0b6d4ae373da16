package q2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState

/** A Compose foundation insets-consuming node (internal there) under its R8 name: [a] the insets it consumed. Nothing in the build makes one. */
abstract class s0_2 {
    abstract val a: MutableState<WindowInsets>
}
