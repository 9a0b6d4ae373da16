package t1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsContext
import kotlinx.coroutines.CoroutineScope

/** Compose foundation LazyGridState (t1 is the lazy grid's package; the lazy list's state is s1.s_2). */
typealias v_2 = LazyGridState
/** Compose ui Alignment.Horizontal. */
typealias c_2 = Alignment.Horizontal

/** The lazy grid's semantics state over [state]. */
class y_2(@JvmField val state: LazyGridState)

/** The lazy grid's scroll scope over [state]. */
class d_2(@JvmField val state: LazyGridState)

/**
 * Stand-in for the lazy grid's measure policy (library-internal): it keeps the grid's layout settings,
 * and u1.l.a lays the grid out with them through LazyVerticalGrid.
 */
class m_2(
    @JvmField val state: LazyGridState,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val itemProvider: Function0<*>,
    @JvmField val horizontalAlignment: Alignment.Horizontal,
    @JvmField val verticalArrangement: Arrangement.Vertical,
    @JvmField val horizontalArrangement: Arrangement.Horizontal,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val graphicsContext: GraphicsContext,
    @JvmField val stickyItems: u1.e0_2?,
)
