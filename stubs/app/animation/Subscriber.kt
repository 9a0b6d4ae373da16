/*
 * Forwards each ListUpdateCallback event to its same-named-range method, arguments unchanged.
 */
package app.animation

import androidx.recyclerview.widget.ListUpdateCallback

/** RecyclerView's ListUpdateCallback under the names its implementers use. */
interface Subscriber : ListUpdateCallback {
    fun insertRange(i: Int, i1: Int)

    fun removeRange(i: Int, i1: Int)

    fun moveRange(i: Int, i1: Int)

    fun changeRange(i: Int, i1: Int, o: Any?)

    override fun onInserted(position: Int, count: Int) = insertRange(position, count)

    override fun onRemoved(position: Int, count: Int) = removeRange(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = moveRange(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) = changeRange(position, count, payload)
}
