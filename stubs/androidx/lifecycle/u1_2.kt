package androidx.lifecycle

/** ViewModelStoreOwner (lifecycle): g the store. */
interface u1_2 : ViewModelStoreOwner {
    fun g(): ViewModelStore = viewModelStore
}
