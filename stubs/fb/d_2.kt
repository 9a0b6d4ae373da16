package fb

import android.net.ConnectivityManager

/** WorkManager's NetworkRequestConstraintController under its R8 name: a the connectivity manager, b how long to wait for a first callback (ms). */
class d_2(@JvmField val a: ConnectivityManager, @JvmField val b: Long = 1000L)
