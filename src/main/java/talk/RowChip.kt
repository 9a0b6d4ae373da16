package talk

/** A chip of a Talk row of chips (k1.b_2 case 9 composes one with its content): its label. */
data class RowChip(val label: String)
