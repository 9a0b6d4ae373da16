package k0

import android.util.Log
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Merged top-level functions: Kotlin collections (listOf, arrayListOf, lastIndex), addSuppressed,
 * Compose sp, colorResource and the folder icon (packed TextUnit and Color values), and CameraX's Logger (android.util.Log).
 */
object k {
    /** Icons.Filled.Folder. */
    @JvmStatic
    fun r(): ImageVector = Icons.Filled.Folder

    /** Int.sp. */
    @JvmStatic
    fun x(value: Int): Long = Compiled.sp(value)

    /** colorResource(id). */
    @JvmStatic
    fun g(id: Int, composer: Composer): Long = Compiled.colorResource(id, composer)

    /** listOf(*elements). */
    @JvmStatic
    fun <T> H(elements: Array<out T>): List<T> = elements.asList()

    /** listOf(elements...). */
    @JvmStatic
    @JvmName("listOfElements")
    fun <T> H(vararg elements: T): List<T> = elements.asList()

    /** listOf(element). */
    @JvmStatic
    fun <T> G(element: T): List<T> = listOf(element)

    /** arrayListOf(*elements). */
    @JvmStatic
    fun <T> c(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)

    /** arrayListOf(elements...). */
    @JvmStatic
    @JvmName("arrayListOfElements")
    fun <T> c(vararg elements: T): ArrayList<T> = arrayListOf(*elements)

    /** List.lastIndex. */
    @JvmStatic
    fun t(list: List<*>): Int = list.size - 1

    /** Throwable.addSuppressed(exception). */
    @JvmStatic
    fun a(first: Throwable, exception: Throwable) = first.addSuppressed(exception)

    /** Logger.d(tag, message). */
    @JvmStatic
    fun k(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logger.w(tag, message). */
    @JvmStatic
    fun c0(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Logger.e(tag, message). */
    @JvmStatic
    fun n(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** Logger.e(tag, message, throwable). */
    @JvmStatic
    fun o(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    /** Logger.e(tag, message, throwable). */
    @JvmStatic
    fun d0(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    /** createListBuilder(). */
    @JvmStatic
    fun <E> i(): rl.b_2<E> = rl.b_2()

    /** build() of a list builder. */
    @JvmStatic
    fun <E> e(builder: rl.b_2<E>): List<E> = builder
}
