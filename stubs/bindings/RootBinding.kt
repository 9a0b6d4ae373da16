package bindings

import android.view.View

/** AndroidX ViewBinding under an invented name: the root view of an inflated layout. */
interface RootBinding : androidx.viewbinding.ViewBinding {
    override fun getRoot(): View
}
