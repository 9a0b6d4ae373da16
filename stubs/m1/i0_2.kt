package m1

import androidx.compose.runtime.MutableState

/** Compose foundation's DefaultScrollableState under its R8 name (internal there): d whether it is scrolling. */
class i0_2(@JvmField val d: MutableState<Boolean>)
