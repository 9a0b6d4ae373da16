/*
 * Identifies a pointer icon solely by its integer type, so two instances with equal type compare
 * equal and hash alike.
 */
package ui.input

class PointerIcon(@JvmField val type: Int) : androidx.compose.ui.input.pointer.PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PointerIcon
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
