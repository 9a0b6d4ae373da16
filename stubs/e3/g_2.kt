package e3

/** Compose saveable's SaveableStateRegistry under its R8 name: b canBeSaved (null always can), c performSave, d consumeRestored. */
interface g_2 : androidx.compose.runtime.saveable.SaveableStateRegistry {
    fun b(value: Any?): Boolean = value == null || canBeSaved(value)

    fun c(): Map<String, List<Any?>> = performSave()

    fun d(key: String): Any? = consumeRestored(key)
}
