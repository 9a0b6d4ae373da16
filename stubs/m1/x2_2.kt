package m1

/** Compose foundation's ScrollableNode (internal there) under its R8 name: [N0] its scrolling logic. Nothing in the build makes one. */
abstract class x2_2 {
    abstract val N0: d3_2
}
