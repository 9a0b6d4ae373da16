package h3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * ComposedModifier (Compose UI, private there); the bridge step makes the real class implement it:
 * s is its factory, read through its generated getter.
 */
interface m_2 : Modifier.Element {
    val s: Function3<*, *, *, *>
        get() = factoryGetter.invoke(this) as Function3<*, *, *, *>
}

/** The getter is declared on ComposedModifier alone (the keyed subclasses inherit it). */
private val factoryGetter by lazy {
    Class.forName("androidx.compose.ui.ComposedModifier").getDeclaredMethod("getFactory").apply { isAccessible = true }
}

/** Modifier.composed(factory) with no inspector info: a real ComposedModifier. */
@Suppress("UNCHECKED_CAST")
fun m_2(factory: Function3<*, *, *, *>): Modifier =
    a_2.a(Modifier, factory as Function3<Modifier, Composer, Int, Modifier>)
