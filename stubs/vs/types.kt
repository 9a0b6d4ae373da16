package vs

/*
 * Types under R8 names known only from app.flow.DispatchFunction kinds 17-19 (no other source names them):
 * [m_2] the states kind 17 switches on ([i_2.a] the idle one), [e_2] and [w_2] holders of a disposable (wk.b_2).
 */
sealed interface m_2

class i_2 private constructor() : m_2 {
    companion object {
        @JvmField val a = i_2()
    }
}

/** The value a state carries: l_2 what is handed to us.e_2.Y. */
class Entry(@JvmField val l_2: Any?)

class l(@JvmField val a: Entry, @JvmField val b: Any?) : m_2

class k(@JvmField val a: Entry, @JvmField val b: Any?) : m_2

class j_2 : m_2

class h_2 : m_2

class e_2 {
    @JvmField var i0: wk.b_2? = null
}

class w_2 {
    @JvmField var Z: wk.b_2? = null
}
