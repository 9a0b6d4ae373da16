package d0

/** Compose foundation's drag node (internal): f0_3 is the channel of its drag events. Nothing in the build makes one. */
abstract class e1_2 {
    @JvmField var f0_3: Any? = null
}
