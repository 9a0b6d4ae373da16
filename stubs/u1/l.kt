// Stand-in: the library function behind u1.l.c is not known. Its one caller (ComposeContentLambda2
// kind 5, which nothing builds) hands it only a content lambda, which it runs.
package u1

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier

object l {
    @JvmStatic fun c(content: b3.j_2, composer: Composer, changed: Int) {
        content.invoke(composer, changed and 0xE)
    }

    /** LazyLayoutPinnableItem(key, index, pinnedItemList, content). */
    @Composable
    @JvmStatic fun b(key: Any?, index: Int, pinnedItemList: h0_2, content: b3.j_2) {
        LazyLayoutPinnableItem(key, index, pinnedItemList as LazyLayoutPinnedItemList) {
            (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
    }

    /** The lazy grid's beyond-bounds modifier; LazyVerticalGrid (see a) adds its own, so none is added here. */
    @JvmStatic fun m(scrollScope: t1.d_2, info: Any?, orientation: Orientation): Modifier = Modifier

    /** The lazy grid's semantics modifier; LazyVerticalGrid (see a) adds its own, so [modifier] is returned. */
    @JvmStatic fun n(modifier: Modifier, itemProvider: Function0<*>, semantics: t1.y_2, orientation: Orientation, enabled: Boolean): Modifier = modifier

    /**
     * Stand-in for LazyLayout (its item provider and measure policy are library-internal): lays out the
     * content that [itemProvider] gives with the policy's settings through LazyVerticalGrid, in one column
     * (the policy's column slots are not known here). Scrolling comes from [modifier] (the caller's
     * scrollable), so the grid's own is off.
     */
    @Composable
    @JvmStatic fun a(itemProvider: Function0<*>, modifier: Modifier, prefetchState: Any?, measurePolicy: t1.m_2) {
        val content = itemProvider() as dm.c_2
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            modifier = modifier,
            state = measurePolicy.state,
            contentPadding = measurePolicy.contentPadding,
            verticalArrangement = measurePolicy.verticalArrangement,
            horizontalArrangement = measurePolicy.horizontalArrangement,
            userScrollEnabled = false,
        ) { content.invoke(this as LazyGridScope) }
    }

    /**
     * The lazy layout's private SkippableItem(itemProvider, saveableStateHolder, index, key): the item's content
     * under the holder's saveable state provider for its key.
     */
    @JvmStatic fun d(itemProvider: x_2, saveableStateHolder: SaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) {
        val item: @Composable () -> Unit = {
            saveableStateHolder.SaveableStateProvider(key) { itemProvider.Item(index, key) }
        }
        (item as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
