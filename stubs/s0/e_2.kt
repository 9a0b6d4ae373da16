package s0

/** A library session under its R8 name: j0 marks it closed, c() releases what it holds. */
abstract class e_2 {
    @JvmField var j0 = false
    abstract fun c()
}
