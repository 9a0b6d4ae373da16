package androidx.lifecycle

/** ViewModel (lifecycle). */
abstract class n1_2 : ViewModel()
