package d2

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Foundation's default text context menu dropdown: a_3 is its menu block (session, data provider, anchor),
 * the real one, read from its ComposableSingletons holder by reflection (a generated class Kotlin cannot name).
 */
object k {
    @JvmField val a_3 = Class.forName(
        "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons\$DefaultTextContextMenuDropdownProvider_androidKt"
    ).let { it.getMethod("getLambda\$-1357803046\$foundation_release").invoke(it.getField("INSTANCE").get(null)) }
        .let { b3.j_2(it as ComposableLambda) }
}
