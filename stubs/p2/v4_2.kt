package p2

/** A Material 3 node (internal) whose e animates back to 0. Nothing in the build makes one. */
abstract class v4_2 {
    abstract val e: i1.c_2
}
