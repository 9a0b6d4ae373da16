package ac

/** A stoppable service's two calls under their R8 names: e tells whether it is running, shutdown stops it. */
interface f_2 {
    fun e(): Boolean

    fun shutdown()
}
