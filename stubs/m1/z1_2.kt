package m1

/** Compose foundation 1.8's mouse-wheel scroll delta (internal there) under its R8 name: only passed on. Nothing in the build makes one. */
abstract class z1_2
