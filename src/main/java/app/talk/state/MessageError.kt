/*
 * Failure result state carrying a message, printed as Error(message=...).
 */
package app.talk.state

data class MessageError(val message: String) : ResultState() {
    override fun toString(): String = "Error(message=$message)"
}
