package je

/** A clock under its R8 name: d the current time in milliseconds. */
interface a_2 {
    fun d(): Long
}
