package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * LazyListScope.items in the form the compiled callers pass it: the item content as a ComposableLambdaImpl, run as
 * (scope, index) through its two-argument invoke (a cast to a function type would check the arity of the first
 * FunctionN it implements, 2, and throw).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any?)? = null, contentType: (Int) -> Any? = { null }, itemContent: b3.j_2) =
    items(count, key as ((Int) -> Any)?, contentType) { index -> itemContent.e(this, index, currentComposer, 0) }
