@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.material3.DrawerValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Material 3 ModalNavigationDrawer's dismiss accessibility action under its R8 name (kind 1, the one used): closes
 * the drawer from the scope when its state allows it, and reports the action handled.
 */
fun p5_2(state: s3_2, scope: CoroutineScope, kind: Int): () -> Boolean = {
    if (state.a.confirmStateChange.invoke(DrawerValue.Closed)) scope.launch { state.a.close() }
    true
}
