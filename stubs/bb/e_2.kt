package bb

import androidx.work.Constraints
import androidx.work.NetworkType
import app.core2.x_2

/** WorkManager's Constraints under its R8 name. */
typealias e_2 = Constraints

/** Constraints(request, ...) with the network type given as the copied enum [x_2]. */
fun e_2(
    request: kb.g_2,
    networkType: x_2,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): e_2 {
    // The constructor taking the network request is internal to the library.
    val flag = Boolean::class.javaPrimitiveType
    val time = Long::class.javaPrimitiveType
    return Constraints::class.java.getConstructor(
        request.compat.javaClass, NetworkType::class.java, flag, flag, flag, flag, time, time, Set::class.java,
    ).newInstance(
        request.compat, NetworkType.valueOf(networkType.name), requiresCharging, requiresDeviceIdle,
        requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis,
        contentUriTriggers,
    )
}
