package h1

/** Compose animation's AnimatedContentTransitionScopeImpl under its R8 name (internal to Compose): c the target size map. */
class s_2 {
    @JvmField
    val c = f1.k0_2<Any?, Any?>()
}
