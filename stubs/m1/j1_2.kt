package m1

/** A Compose foundation draggable node (internal there) under its R8 name: [J0] its orientation. Nothing in the build makes one. */
abstract class j1_2 {
    @JvmField var J0: f2_2 = f2_2.Vertical
}
