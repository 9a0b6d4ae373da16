// Stand-in: Compose foundation's IntervalList.Interval as the compiled code reads it (fields a start index,
// b size, c value); written from its callers in app.ui4.ContentRecomposeLambda. Hands on to the public IntervalList.
package u1

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.Composer

class h_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?) {
    /** A lazy layout's IntervalList: j(index) the interval holding a global index, its value passed through [value]. */
    class Intervals<T>(private val list: IntervalList<T>, private val value: (T) -> Any?) {
        fun j(index: Int): h_2 = list[index].let { h_2(it.startIndex, it.size, value(it.value)) }
    }

    /** A lazy interval's item content (a composable lambda with its scope S, local index, Composer and flags); e invokes it. */
    class Item<S>(private val item: (S, Int, Composer, Int) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        fun e(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any =
            item(scope as S, index as Int, composer as Composer, changed as Int)
    }
}
