// Stand-ins for CameraX internals (CameraX is not served; there is no camera here).
package camera

/** CameraX camera2's Camera2CameraInfoImpl under its R8 name: m its characteristics. */
class u1_2(@JvmField val m: x.k)

/** CameraX camera2's StreamUseCaseUtil under its R8 name: a the stream spec's stream use case option. */
object t1_2 {
    @JvmField val a: Any = "camera2.streamSpec.streamUseCase"
}
