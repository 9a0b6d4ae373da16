package reflection

import java.lang.reflect.Method

/** Kotlin's PlatformImplementations.ReflectThrowable: Throwable.addSuppressed found reflectively. */
object ReflectiveSuppressor {
    /**
     * Unlike the stdlib object, no getSuppressed lookup is kept here.
     */
    @JvmField
    val method: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
