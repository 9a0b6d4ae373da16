package mappers

/**
 * A value mapping of the storage calls; [kind] 16 (chat.callbacks.CallbackHolder.getStorage) is the
 * only one used and hands the stored row on as it was read.
 */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
