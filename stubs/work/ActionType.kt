package work

/** One work step's action; [apply] runs it. */
fun interface ActionType {
    fun apply()
}
