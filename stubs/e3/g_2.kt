package e3

/** Compose saveable's SaveableStateRegistry under its R8 name: c performSave. */
interface g_2 : androidx.compose.runtime.saveable.SaveableStateRegistry {
    fun c(): Map<String, List<Any?>> = performSave()
}
