package t1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsContext
import kotlinx.coroutines.CoroutineScope

/** Compose foundation LazyListState. */
typealias v_2 = LazyListState
/** Compose ui Alignment.Horizontal. */
typealias c_2 = Alignment.Horizontal

/** The lazy list's semantics state over [state]. */
class y_2(@JvmField val state: LazyListState)

/** The lazy list's scroll scope over [state]. */
class d_2(@JvmField val state: LazyListState)

/**
 * Stand-in for the lazy list's measure policy (library-internal): it keeps the list's layout settings,
 * and u1.l.a lays the list out with them through LazyColumn.
 */
class m_2(
    @JvmField val state: LazyListState,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val itemProvider: Function0<*>,
    @JvmField val horizontalAlignment: Alignment.Horizontal,
    @JvmField val verticalArrangement: Arrangement.Vertical,
    @JvmField val horizontalArrangement: Arrangement.Horizontal,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val graphicsContext: GraphicsContext,
    @JvmField val stickyItems: u1.e0_2?,
)
