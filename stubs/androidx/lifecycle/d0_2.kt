package androidx.lifecycle

/** LifecycleOwner (lifecycle). */
interface d0_2 : LifecycleOwner
