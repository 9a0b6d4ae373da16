package managed

/** Stand-in for Compose runtime's internal managed retained-values store: disposed/entered flags and enter(). */
interface ManagedValues {
    val disposed: Boolean
    var entered: Boolean

    fun enter()
}
