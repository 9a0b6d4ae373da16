package textstyle

/** Compose's TextDecoration under an invented name: mask bit 1 underline, bit 2 line-through. */
class ButtonShape(@JvmField val mask: Int) {
    override fun equals(other: Any?) = other is ButtonShape && other.mask == mask

    override fun hashCode() = mask
}
