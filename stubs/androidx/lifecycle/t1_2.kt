package androidx.lifecycle

/** ViewModelStore (lifecycle-viewmodel) under its R8 name: the view models an owner keeps across configuration changes. */
open class t1_2 : ViewModelStore()
