package r3

/** Compose UI's GraphicsLayer under its R8 name (the parent layer a node coordinator's draw block is given). */
typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
