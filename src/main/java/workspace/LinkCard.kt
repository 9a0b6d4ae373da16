package workspace

import android.content.Context
import androidx.compose.runtime.Composer

/**
 * A workspace's link card that ComposeLambdaDispatcher kind 20 restarts (changed first after the composer); the
 * sources give it nothing to show ([WorkspaceState] has no members), so it shows nothing.
 */
object LinkCard {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Content(context: Context, workspace: WorkspaceState, composer: Composer, changed: Int) = Unit
}
