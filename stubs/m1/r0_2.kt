package m1

/** Compose foundation's DragEvent.DragStopped (internal there) under its R8 name: [a] the velocity, a packed Velocity; [b] whether it is reversed. */
class r0_2(@JvmField val a: Long, @JvmField val b: Boolean) : b0_2()
