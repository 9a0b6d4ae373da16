@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stand-in: Compose foundation's internal LazyListInterval as the compiled code reads it (c its item content,
// e invoking it), as t1.f_2 is for the grid; written from its caller in app.ui4.ContentRecomposeLambda. Hands on to
// the real interval's item.
package s1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.Composer

class e_2(interval: Any) {
    /** The interval's item content (a composable lambda, compiled with its Composer and flags). */
    @JvmField val c = u1.h_2.Item((interval as LazyListInterval).item as Any as (LazyItemScope, Int, Composer, Int) -> Unit)
}
