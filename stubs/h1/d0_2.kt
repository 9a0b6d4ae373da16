package h1

/** Compose animation ContentTransform under its R8 name. */
typealias d0_2 = androidx.compose.animation.ContentTransform
