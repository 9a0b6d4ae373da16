/*
 * Maps WorkManager's stored int codes back to their enums as WorkTypeConverters does, throwing
 * IllegalArgumentException for any unknown code (network type 5 is accepted only from API 30); the
 * other helpers hand each call straight to Room, Compose, OkHttp or WorkManager and wrap the
 * result.
 */
package bp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.core2.e0_2
import app.core2.h0_2
import app.core2.x_2

/**
 * R8-merged static helpers: Room's getColumnIndexOrThrow, WorkManager's WorkTypeConverters,
 * Compose's Constraints factory and two Material icons.
 */
object g_2 {
    @JvmStatic
    fun s(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** WorkTypeConverters.intToState */
    @JvmStatic
    fun A(value: Int): h0_2 = when (value) {
        0 -> h0_2.ENQUEUED
        1 -> h0_2.RUNNING
        2 -> h0_2.SUCCEEDED
        3 -> h0_2.FAILED
        4 -> h0_2.BLOCKED
        5 -> h0_2.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

    /** WorkTypeConverters.intToBackoffPolicy */
    @JvmStatic
    fun x(value: Int): bb.a_2 = when (value) {
        0 -> bb.a_2.EXPONENTIAL
        1 -> bb.a_2.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }

    /** WorkTypeConverters.intToOutOfQuotaPolicy */
    @JvmStatic
    fun z(value: Int): e0_2 = when (value) {
        0 -> e0_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> e0_2.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
    }

    /** WorkTypeConverters.intToNetworkType */
    @JvmStatic
    fun y(value: Int): x_2 = when (value) {
        0 -> x_2.NOT_REQUIRED
        1 -> x_2.CONNECTED
        2 -> x_2.UNMETERED
        3 -> x_2.NOT_ROAMING
        4 -> x_2.METERED
        else -> if (value == 5 && android.os.Build.VERSION.SDK_INT >= 30) x_2.TEMPORARILY_UNMETERED
        else throw IllegalArgumentException("Could not convert $value to NetworkType")
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed */
    @JvmStatic
    fun p(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = e5.b_2.pack(minWidth, maxWidth, minHeight, maxHeight)

    /** OkHttp CacheControl.parse(headers) */
    @JvmStatic
    fun C(headers: fn.x_2): fn.h_2 = fn.h_2(okhttp3.CacheControl.parse(headers.real))

    @JvmStatic
    fun r(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Lock

    /** WorkManager WorkTypeConverters.byteArrayToSetOfTriggers */
    @JvmStatic
    fun d(bytes: ByteArray): Set<androidx.work.Constraints.ContentUriTrigger> =
        androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

    /** WorkManager WorkTypeConverters.toNetworkRequest (internal to the library, reached by name) */
    @JvmStatic
    fun J(bytes: ByteArray): kb.g_2 = kb.g_2(
        androidx.work.impl.model.WorkTypeConverters::class.java
            .getMethod("toNetworkRequest\$work_runtime_release", ByteArray::class.java).invoke(null, bytes)!!
    )
}
