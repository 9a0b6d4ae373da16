/*
 * j runs collectAsState inside a composable lambda, invoked directly with the caller's composer
 * and changed set to 1.
 */
package ba

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.StateFlow

/** R8-merged static helpers: enumEntries, StateFlow.collectAsState and two Material icons. */
object f0_2 {
    /** enumEntries(values) */
    @JvmStatic
    fun <E : Enum<E>> o(values: Array<E>): wl.a_2<E> = wl.a_2(values)

    /** collectAsState() of a StateFlow, in the caller's composer. */
    @JvmStatic
    fun <T> j(flow: StateFlow<T>, composer: Composer): State<T> {
        val body: @androidx.compose.runtime.Composable () -> State<T> = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> State<T>).invoke(composer, 1)
    }

    /** DataStore's stringPreferencesKey(name). */
    @JvmStatic
    fun I(name: String) = androidx.datastore.preferences.core.stringPreferencesKey(name)

    @JvmStatic
    fun p(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Schedule
}
