package app.compat2

import app.core2.h0_2

/** WorkManager's WorkSpec.IdAndState under its R8 name: a work spec's id [a] and state [b]. */
class n_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: h0_2? = null
}
