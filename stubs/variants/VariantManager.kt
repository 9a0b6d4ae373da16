package variants

/** The emoji library's skin-variant store under an invented name: persist saves it. */
interface VariantManager {
    fun persist()
}
