package gsonutil

import com.google.gson.JsonIOException
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/** Gson's ConstructorConstructor object constructors (private in the library) under their R8 names. */
object ConstructorConstructor {
    /** newDefaultConstructor's construct: the no-args constructor. */
    @JvmStatic
    fun s(constructor: Constructor<*>): Any? = try {
        constructor.newInstance()
    } catch (e: InstantiationException) {
        throw RuntimeException("Failed to invoke constructor '$constructor' with no args", e)
    } catch (e: InvocationTargetException) {
        throw RuntimeException("Failed to invoke constructor '$constructor' with no args", e.cause)
    } catch (e: IllegalAccessException) {
        throw JsonIOException("Unexpected IllegalAccessException occurred", e)
    }

    /** newUnsafeAllocator's construct: an instance made without a constructor. */
    @JvmStatic
    fun e(type: Class<*>): Any? = try {
        UnsafeAllocator.INSTANCE.newInstance(type)
    } catch (e: Exception) {
        throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type may fix this problem.", e)
    }
}
