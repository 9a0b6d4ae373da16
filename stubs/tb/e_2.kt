package tb

/** A type under its R8 name known only from app.flow.DispatchFunction kind 11, which sets its flag k0_3. */
class e_2 {
    @JvmField var k0_3: Boolean = false
}
