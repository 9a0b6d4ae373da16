package transformers

/** Turns one value into a record (records.Record). */
fun interface ModelTransformer {
    fun invoke(value: Any?): Any?
}
