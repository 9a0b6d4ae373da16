package app.compat2

/** An entry whose value a list's first element gives (AppUtils kind 6). */
interface o_2 {
    fun a(): Any?
}
