/*
 * A callable function reference to System.currentTimeMillis: the shared CURRENT_TIME instance
 * returns the current wall-clock milliseconds, boxed, each time it is invoked.
 */
package imageload

import functions.Action
import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentTimeMillisFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Action {
    override fun invoke(): Any? {
        return System.currentTimeMillis();
    }

    companion object {
        @JvmField
        val CURRENT_TIME = CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }

}
