package androidx.lifecycle

/** ViewModelStoreOwner (lifecycle). */
interface u1_2 : ViewModelStoreOwner
