package m1

/** A Compose foundation drag node (internal there) under its R8 name: [e] the delta accumulated since it was last handed on. Nothing in the build makes one. */
abstract class r3_2 {
    @JvmField var e: Float = 0f
}
