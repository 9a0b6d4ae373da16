package z

/** CameraX camera2's device quirks under their R8 name (a stand-in: CameraX is not served); a is the device's quirk list, which has none. */
object b_2 {
    @JvmField val a: p0.a_2 = p0.a_2.a
}
