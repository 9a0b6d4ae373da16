package t1

import androidx.compose.runtime.Composable

/** The lazy grid's item provider (LazyLayoutItemProvider) under the readable name ComposableLambda2 uses: renderItem is Item(index, key). */
interface ComposableBody {
    @Composable
    fun renderItem(index: Int, key: Any)
}
