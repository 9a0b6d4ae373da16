// Stand-in for a CameraX camera2 internal (CameraX is treated as not served; there is no camera here).
package camera

/** CaptureSessionRepository's camera state callback under its R8 name (never registered: no camera device here). */
class z0_2(@JvmField val repository: ComponentHolder)
