package w

/**
 * CameraX's CaptureSession under its R8 name: a its lock, d the pending open (p cancels it), j its
 * state (w.x_2 names it), e finishes a failed open.
 */
abstract class f1_2 {
    @JvmField
    val a = Any()

    lateinit var d: Pending

    @JvmField
    var j: Int = 0

    abstract fun e()

    /** A pending step: p stops it. */
    interface Pending {
        fun p()
    }
}

/**
 * CameraX's SynchronizedCaptureSession under its R8 name: a its lock, k_2 the surfaces it holds
 * (b releases one), u its pending close, b the repository that tracks open sessions.
 */
abstract class y1_2 {
    @JvmField
    val a = Any()

    @JvmField
    var k_2: List<Surface>? = null

    lateinit var u: f1_2.Pending

    lateinit var b: Repository

    interface Surface {
        fun b()
    }

    /** CaptureSessionRepository: g is told a session closed; f0 the sessions (guarded by Y). */
    abstract class Repository {
        @JvmField
        val Y = Any()

        @JvmField
        val f0: MutableSet<Any?> = LinkedHashSet()

        abstract fun g(session: y1_2)
    }
}
