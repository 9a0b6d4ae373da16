package insetsanim

import androidx.core.graphics.Insets

/** Hands a view's system and stable insets on to its listeners. */
class InsetsDispatcher {
    @JvmField val listeners = ArrayList<InsetsTarget>()
    @JvmField var systemInsets: Insets? = null
    @JvmField var stableInsets: Insets? = null
}

/** A listener of InsetsDispatcher: it takes both insets, then applies them. */
interface InsetsTarget {
    var systemInsets: Insets?
    var stableInsets: Insets?

    fun applyInsets()
}
