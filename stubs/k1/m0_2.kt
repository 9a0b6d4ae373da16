package k1

import androidx.compose.ui.Modifier

/** Compose foundation's focusable node (internal), which scrolls itself into view. Nothing in the build makes one. */
abstract class m0_2 : Modifier.Node()
