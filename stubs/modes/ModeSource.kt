package modes

/** Something with a current mode (an enum whose ordinal callers map). */
fun interface ModeSource {
    fun currentMode(): Enum<*>
}
