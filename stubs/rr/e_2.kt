package rr

/** A type under its R8 name known only from app.flow.DispatchFunction kind 1: told each entity's id (c) before the copy. */
fun interface e_2 {
    fun c(id: Any?)
}
