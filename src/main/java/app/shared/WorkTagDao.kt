package app.shared

import java.lang.reflect.Type

/** Looks up what is registered for a type. */
fun interface WorkTagDao {
    fun forType(type: Type?): Any?
}
