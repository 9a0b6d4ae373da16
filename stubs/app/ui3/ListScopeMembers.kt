package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.items in the form the compiled callers pass it: the item content as a ComposableLambdaImpl. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any?)? = null, contentType: (Int) -> Any? = { null }, itemContent: b3.j_2) =
    items(count, key as ((Int) -> Any)?, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
