package q2

/** A Compose foundation text field scroll holder (internal there) under its R8 name: [a] its scroll logic. Nothing in the build makes one. */
abstract class l {
    abstract val a: k
}
