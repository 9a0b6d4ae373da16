package rj

/** A smart-card protocol's attach call under its R8 name: i takes the connection to talk over. */
interface e_2 {
    @Throws(qj.d_2::class)
    fun i(d: d_2)
}
