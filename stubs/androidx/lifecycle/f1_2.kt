package androidx.lifecycle

import android.view.View

/** Lifecycle top-level functions: ViewModel.viewModelScope and the view tree owners. */
object f1_2 {
    /** ViewModel.viewModelScope. */
    @JvmStatic
    fun i(viewModel: ViewModel): m7.a_2 = m7.a_2(viewModel.viewModelScope)

    /** ViewModelStoreOwner.savedStateHandlesVM: the ViewModel holding the owner's SavedStateHandles. */
    @JvmStatic
    fun h(owner: ViewModelStoreOwner): Any = SavedStateHandles.savedStateHandlesVM(owner)

    /** View.findViewTreeLifecycleOwner(). */
    @JvmStatic
    fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** View.setViewTreeLifecycleOwner(owner). */
    @JvmStatic
    fun l(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    /** View.findViewTreeViewModelStoreOwner(). */
    @JvmStatic
    fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** View.setViewTreeViewModelStoreOwner(owner). */
    @JvmStatic
    fun m(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)
}
