package m1

/**
 * Compose foundation's mouse-wheel scroll delta (private there) under its R8 name; the bridge step makes the real
 * MouseWheelScrollingLogic.MouseWheelScrollDelta one. Only passed on.
 */
abstract class z1_2
