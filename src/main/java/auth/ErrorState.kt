/*
 * Defines an error UI state that carries a message, as a UiState subtype.
 */
package auth

data class Error(val message: String) : UiState()
