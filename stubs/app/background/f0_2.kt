package app.background

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** R8-merged static helpers (as ba.f0_2): o is enumEntries, j is StateFlow.collectAsState. */
object f0_2 {
    @JvmStatic
    fun <E : Enum<E>> o(values: Array<E>): wl.a_2<E> = ba.f0_2.o(values)

    @JvmStatic
    fun <T> j(flow: StateFlow<T>, composer: Composer): State<T> = ba.f0_2.j(flow, composer)
}
