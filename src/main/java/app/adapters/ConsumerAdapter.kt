package app.adapters

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value to [block] (ScrollEventDispatcher kind 1 builds kind 19). */
class ConsumerAdapter(@JvmField val kind: Int, private val block: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        block(value)
    }
}
