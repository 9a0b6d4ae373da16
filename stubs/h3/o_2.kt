package h3

import androidx.compose.ui.Modifier

/** Modifier.Companion (Compose UI), the empty modifier; s is the instance. */
class o_2 private constructor() : Modifier by Modifier {
    override fun toString() = "Modifier"

    companion object {
        @JvmField val s: o_2 = o_2()
    }
}
