package e3

/** Compose saveable's LocalSaveableStateRegistry under its R8 name (a). */
object i_2 {
    @JvmField
    val a = androidx.compose.runtime.saveable.LocalSaveableStateRegistry
}
