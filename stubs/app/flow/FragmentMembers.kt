package app.flow

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// androidx.fragment and Compose ui members under the R8 names DispatchFunction's kinds 17, 22 and 24 use.

/** Fragment: i getChildFragmentManager, j getContext, f getActivity. */
fun Fragment.i(): FragmentManager = childFragmentManager
fun Fragment.j(): android.content.Context? = context
fun Fragment.f(): FragmentActivity? = activity

/** DialogFragment.dismissInternal(allowStateLoss, fromOnDismiss) (private): the public dismiss of that kind. */
@Suppress("UNUSED_PARAMETER")
fun DialogFragment.T(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

/** SemanticsPropertyReceiver.set(key, value). */
fun <T> SemanticsPropertyReceiver.a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
