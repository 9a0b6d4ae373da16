package i1

/** InfiniteRepeatableSpec (Compose animation-core): an infinite transition animation's spec. */
typealias d0_2 = androidx.compose.animation.core.InfiniteRepeatableSpec<*>
