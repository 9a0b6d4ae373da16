package ue

import android.os.IBinder

/** A Play services API's service proxy under its R8 name. */
class c_2(binder: IBinder, descriptor: String) : bf.a_2(binder, descriptor)

/** A Play services client under its R8 name: i gives its connected service. */
abstract class e_2 {
    abstract fun i(): Any?
}
