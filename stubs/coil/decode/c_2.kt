package coil.decode

import android.content.Context

/**
 * Stand-in for an R8-merged library lambda over a [Context] (SwitchLambda kind 12's icon button click, kind 3):
 * nothing in the sources tells what it does, so the click does nothing.
 */
class c_2(private val context: Context, private val kind: Int) : dm.a_2 {
    override fun a(): Any? = Unit
}
