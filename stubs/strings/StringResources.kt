package strings

/** Stand-in for a holder DispatchLambda kind 16 asks to update. */
interface StringResources {
    fun update()
}
