@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.common

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

// Library members ActionRunnable calls under their R8 names, handing on to the real libraries.

/** Function0.invoke. */
fun (() -> Unit).a() = invoke()

/** DialogFragment: t whether it is added, j1 its dialog, T(allowStateLoss, fromOnDismiss) its dismiss. */
fun DialogFragment.t(): Boolean = isAdded
val DialogFragment.j1: Dialog? get() = dialog
fun DialogFragment.T(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

/** BottomSheetDialog's behavior (g0, created by g()) and the behavior's hideable flag (I). */
val BottomSheetDialog.g0: BottomSheetBehavior<FrameLayout> get() = behavior
fun BottomSheetDialog.g(): BottomSheetBehavior<FrameLayout> = behavior
val BottomSheetBehavior<*>.I: Boolean get() = isHideable

/** SideSheetBehavior: its drag helper (i, a private field read by reflection), state (h) and setState (z). */
val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(this) as ViewDragHelper?
val SideSheetBehavior<*>.h: Int get() = state
fun SideSheetBehavior<*>.z(state: Int) = setState(state)

/** ViewDragHelper.continueSettling(true). */
fun ViewDragHelper.f(): Boolean = continueSettling(true)

/** SwipeRefreshLayout's posted reset: the refresh stops. */
fun SwipeRefreshLayout.l() { isRefreshing = false }

/** TextInputLayout's edit text. */
val TextInputLayout.h0: View get() = editText!!

/** MaterialButton's posted refresh of its drawable state. */
fun MaterialButton.a() = refreshDrawableState()

/** CarouselLayoutManager's keyline refresh: a new layout pass recomputes them. */
fun CarouselLayoutManager.C0() = requestLayout()

/** MaterialDialog: its positive (l0), negative (m0) and neutral (n0) listeners (private there), auto-dismiss (X), config (s). */
private fun <T> MaterialDialog.field(name: String): T =
    MaterialDialog::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
val MaterialDialog.l0: List<(MaterialDialog) -> Unit> get() = field("positiveListeners")
val MaterialDialog.m0: List<(MaterialDialog) -> Unit> get() = field("negativeListeners")
val MaterialDialog.n0: List<(MaterialDialog) -> Unit> get() = field("neutralListeners")
val MaterialDialog.X: Boolean get() = autoDismissEnabled
val MaterialDialog.s: MutableMap<String, Any> get() = config

/** PlainListDialogAdapter: its dialog (d, private there), items (e) and selection (g). */
internal val PlainListDialogAdapter.d: MaterialDialog
    get() = PlainListDialogAdapter::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(this) as MaterialDialog
internal val PlainListDialogAdapter.e: List<CharSequence> get() = this.items
internal val PlainListDialogAdapter.g: ((MaterialDialog, Int, CharSequence) -> Unit)? get() = this.selection
