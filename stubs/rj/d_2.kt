package rj

/** A smart-card connection under its R8 name: a opens it for the protocol attached to it. */
interface d_2 {
    fun a()
}
