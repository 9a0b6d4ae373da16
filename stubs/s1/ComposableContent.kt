package s1

import androidx.compose.runtime.Composable

/** The lazy list's item provider (LazyLayoutItemProvider) under the readable name ComposableLambda2 uses: renderItem is Item(index, key). */
interface ComposableContent {
    @Composable
    fun renderItem(index: Int, key: Any)
}
