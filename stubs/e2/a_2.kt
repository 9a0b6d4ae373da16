package e2

/** Foundation's TextContextMenuDataNode (Compose 1.8, not on the class path) under its R8 name: o0 builds its menu entries. */
interface a_2 {
    val o0: Any?
}
