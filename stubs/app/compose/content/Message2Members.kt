@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose.content

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

// Library members under the R8 names this package's compiled lambdas (Message2) read: material-dialogs' MaterialDialog
// (qc.b_2), kotlinx.coroutines' Job (pm.k1_2) and SendChannel (rm.u_2), and Material 3's SheetState (p2.r7_2).

/** MaterialDialog.windowContext. */
val MaterialDialog.o0: Context get() = windowContext

/** positiveButton(android.R.string.ok, click), as the datetime module's time picker sets it. */
fun MaterialDialog.Companion.e(dialog: MaterialDialog, click: (MaterialDialog) -> Unit): MaterialDialog =
    dialog.positiveButton(android.R.string.ok, null, click)

/** negativeButton(android.R.string.cancel), as the datetime module's time picker sets it. */
fun MaterialDialog.Companion.d(dialog: MaterialDialog): MaterialDialog = dialog.negativeButton(android.R.string.cancel)

/** JobSupport's parent-handle field (private there), k1_2.X: get(job) gives the handle to the job's parent (Job.parent). */
object ParentHandleField {
    fun get(job: Any?): pm.n_2? = (job as Job).parent?.let { pm.n_2(it) }
}

val Job.Key.X: ParentHandleField get() = ParentHandleField

/** SheetState.skipPartiallyExpanded. */
val SheetState.a: Boolean get() = skipPartiallyExpanded

/** SheetState.anchoredDraggableState (internal there). */
val SheetState.d: AnchoredDraggableState<*> get() = anchoredDraggableState

/** The state behind AnchoredDraggableState.currentValue (a private delegate there), as a state reading currentValue. */
val AnchoredDraggableState<*>.Z: State<Any?> get() = derivedStateOf { currentValue }

/** SendChannel.trySend. */
fun <E> SendChannel<E>.k(element: E) = trySend(element)
