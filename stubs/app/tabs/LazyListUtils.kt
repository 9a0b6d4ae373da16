package app.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.dispatch.ComposableLambda3
import runtime.composeWith

/** Foundation's LazyLayoutItemProvider under an invented name. */
@OptIn(ExperimentalFoundationApi::class)
typealias TabHost = LazyLayoutItemProvider

/** Foundation's lazy layout item content factory under an invented name. */
@OptIn(ExperimentalFoundationApi::class)
object LazyListUtils {
    /** The private SkippableItem(itemProvider, saveableStateHolder, index, key): the provider's item at index, its state kept under key. */
    fun TabItem(itemProvider: TabHost, holder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) =
        composeWith(composer) { (holder as SaveableStateHolder).SaveableStateProvider(key!!) { itemProvider.Item(index, key) } }
}

/** Compose runtime's SaveableStateHolder (the lazy layouts' holder) under an invented name. */
class MenuController(val holder: SaveableStateHolder) {
    /** SaveableStateProvider(key, content): content with its saved state kept under key. */
    fun Menu(key: Any?, content: ComposableLambda3, composer: Composer, changed: Int) =
        composeWith(composer) { holder.SaveableStateProvider(key!!) { content.Render(0, currentComposer) } }
}
