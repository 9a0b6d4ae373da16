package t0

/** A library processor under its R8 name: f0 marks it released, c() releases it. */
abstract class e_2 {
    @JvmField var f0 = false
    abstract fun c()
}
