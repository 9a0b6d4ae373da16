package us

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/*
 * Types under R8 names known only from app.flow.DispatchFunction kind 17 (no other source names them): [e_2] a
 * dialog whose binding's frame Z shows one of the fragments [l], [g_2], [d_2] as its state (vs.m_2) changes,
 * Y the step it takes first with the state's values.
 */
abstract class e_2 : DialogFragment() {
    class Binding(@JvmField val Z: View)

    lateinit var r1: Binding

    abstract fun Y(value: Any?, detail: Any?, flag: Boolean)
}

class l : Fragment()

class g_2 : Fragment()

class d_2 : Fragment()
