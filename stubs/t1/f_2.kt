@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stand-in: Compose foundation's internal LazyGridInterval as the compiled code reads it (d its item content,
// e invoking it); written from its caller in app.ui4.ContentRecomposeLambda. Hands on to the real interval's item.
package t1

import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class f_2(interval: Any) {
    /** The interval's item content (a composable lambda, compiled with its Composer and flags). */
    @JvmField val d = u1.h_2.Item((interval as LazyGridInterval).item as Any as (LazyGridItemScope, Int, Composer, Int) -> Unit)
}
