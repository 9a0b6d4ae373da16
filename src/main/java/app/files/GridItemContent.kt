/*
 * Draws one cell of a lazy file grid. Given the grid item scope, an index, the composer and a
 * change mask, it looks up the FileItem at that index and renders it with FileGridItem. Selection
 * comes from the selectedPaths of the FilesUiState in state, and the favorite flag comes from the
 * item itself. The open, callback and toggle handlers are taken from Q() and rebuilt only when
 * their inputs report a change.
 */
package app.files

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.auth.AuthSession
import app.shared.ItemStateAction
import kotlin.jvm.internal.Lambda

class GridItemContent(
    val items: List<*>,
    val auth: AuthSession,
    val viewModel: FilesViewModel,
    val callback: Function1<*, *>,
    val state: t2.u0_2<Any?>,
    val headerState: t2.u0_2<Any?>,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    // Renders the grid cell at the given index.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // When the caller left bits 1–2 clear, they are filled from f(scope): 4 if it returns
        // true, else 2. For example, changed 0 with f true gives dirty 4.
        val dirty = if ((changed and 6) == 0) {
            (if ((composer as t2.p_2).f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4–5 are filled the same way from d(index), with 32 or 16. So dirty 4 with d true
        // becomes 36.
        val checked = if ((changed and 0x30) == 0) {
            dirty or (if ((composer as t2.p_2).d(index)) 32 else 16)
        } else {
            dirty
        }
        // The body is skipped only if F() is true and mask 0x93 leaves exactly 146, meaning bits
        // 1, 4 and 7 are set and bit 0 is clear. changed 128 with both checks false gives 146; the
        // earlier 36 gives 0, so the cell draws.
        if ((checked and 0x93) == 146 && (composer as t2.p_2).F()) {
            (composer as t2.p_2).W()
        } else {
            // The index must lie within items and the entry must be a FileItem, or the lookup or
            // the cast throws.
            val item = this.items[index] as FileItem
            val composerImpl = composer as t2.p_2
            composerImpl.c0(-92427413)
            val baseUrl = this.auth.serverUrl
            // A cell counts as selected when its relativePath is in selectedPaths, and state.value
            // must be a FilesUiState.
            val isSelected = item.relativePath in (state.value as FilesUiState).selectedPaths
            val isFavorite = item.favorite
            val viewModel = this.viewModel
            val openChanged = composerImpl.h(viewModel) or composerImpl.f(item)
            var onOpen = composerImpl.Q()
            val empty = t2.l.a
            // A new FileItemClick is built only when the viewModel or item check reports a change,
            // or when Q() returns t2.l.a. Otherwise the object from Q() is reused.
            if (openChanged || onOpen === empty) {
                onOpen = FileItemClick(viewModel, item, 0)
                composerImpl.n0(onOpen)
            }
            val callback = this.callback
            val callbackChanged = composerImpl.f(callback) or composerImpl.f(item)
            var onCallback = composerImpl.Q()
            if (callbackChanged || onCallback === empty) {
                onCallback = FileItemCallback(callback, item, 0)
                composerImpl.n0(onCallback)
            }
            val itemChanged = composerImpl.f(item)
            var onToggle = composerImpl.Q()
            // The toggle checks only item, so a different headerState object alone does not
            // rebuild it.
            if (itemChanged || onToggle === empty) {
                onToggle = ItemStateAction(3, item, headerState)
                composerImpl.n0(onToggle)
            }
            FileGridItem(
                baseUrl,
                item,
                isSelected,
                isFavorite,
                onOpen as () -> Any?,
                onCallback as () -> Any?,
                onToggle as () -> Any?,
                null,
                composerImpl,
                0,
            )
            composerImpl.p(false)
        }
        return Unit
    }
}
