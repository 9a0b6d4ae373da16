package app.camera.image

/**
 * CameraX's SessionConfig under its R8 name (CameraX is not served; nothing makes one): Y the preferred
 * features, Z the use cases, f0_3 the required features (or the camera presence source's ids), g0_3 a state;
 * n(cameras, error) is the presence source's updateData.
 */
abstract class e1_2 {
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var f0_3: Any? = null
    @JvmField var g0_3: Any? = null

    abstract fun n(cameras: List<q_2>?, error: Throwable?)
}
