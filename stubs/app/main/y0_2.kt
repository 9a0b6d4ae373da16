package app.main

import kotlinx.coroutines.flow.MutableStateFlow

/** A holder under its R8 name known only from app.flow.DispatchFunction kind 5: X the state flow the value is posted to. */
class y0_2 {
    @JvmField val X: MutableStateFlow<av.c_2?> = MutableStateFlow(null)
}
