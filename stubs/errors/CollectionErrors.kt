@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package errors

/** androidx.collection's internal throwIndexOutOfBoundsException under an invented name. */
object CollectionErrors {
    @JvmStatic
    fun outOfBounds(message: String) = androidx.collection.internal.throwIndexOutOfBoundsException(message)
}
