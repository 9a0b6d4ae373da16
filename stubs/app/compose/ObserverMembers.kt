@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.OwnerSnapshotObserver

// Library members ComposeStateLambda's draw step reads under their R8 names.

/** OwnerSnapshotObserver's SnapshotStateObserver (private there). */
internal val OwnerSnapshotObserver.a: SnapshotStateObserver get() = observerField.get(this) as SnapshotStateObserver

private val observerField by lazy { OwnerSnapshotObserver::class.java.getDeclaredField("observer").apply { isAccessible = true } }

/** SnapshotStateObserver.observeReads(scope, onValueChangedForScope, block). */
fun SnapshotStateObserver.c(scope: Any, onChanged: Function1<*, *>, block: Function0<*>) =
    observeReads(scope, onChanged as (Any) -> Unit, block as () -> Unit)
