package m1

/** Compose foundation's drag node under its R8 name (internal there): o0 the scope its drag blocks run in. */
abstract class u_2 {
    @JvmField var o0: Any? = null
}
