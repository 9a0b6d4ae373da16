package i1

/** AnimationSpec (Compose animation-core). */
typealias j_2 = androidx.compose.animation.core.AnimationSpec<*>
