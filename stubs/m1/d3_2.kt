package m1

/** Compose foundation's ScrollingLogic (internal there) under its R8 name: [d] its orientation. Nothing in the build makes one. */
abstract class d3_2 {
    @JvmField var d: f2_2 = f2_2.Vertical
}
