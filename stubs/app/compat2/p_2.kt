package app.compat2

import app.core2.e0_2
import app.core2.h0_2

/** WorkManager's WorkSpec under its R8 name: one row of the workspec table, in column order. */
class p_2(
    @JvmField val id: String,
    @JvmField val state: h0_2,
    @JvmField val workerClassName: String,
    @JvmField val inputMergerClassName: String,
    @JvmField val input: bb.g_2,
    @JvmField val output: bb.g_2,
    @JvmField val initialDelay: Long,
    @JvmField var intervalDuration: Long,
    @JvmField var flexDuration: Long,
    @JvmField val constraints: bb.e_2,
    @JvmField val runAttemptCount: Int,
    @JvmField val backoffPolicy: bb.a_2,
    @JvmField val backoffDelayDuration: Long,
    @JvmField val lastEnqueueTime: Long,
    @JvmField val minimumRetentionDuration: Long,
    @JvmField val scheduleRequestedAt: Long,
    @JvmField val expedited: Boolean,
    @JvmField val outOfQuotaPolicy: e0_2,
    @JvmField val periodCount: Int,
    @JvmField val generation: Int,
    @JvmField val nextScheduleTimeOverride: Long,
    @JvmField val nextScheduleTimeOverrideGeneration: Int,
    @JvmField val stopReason: Int,
    @JvmField val traceTag: String?,
    @JvmField val backoffOnSystemInterruptions: Boolean?,
) {
    /** The generation, under the name MiscUtils.toSnapshot reads. */
    val timestamp: Int
        get() = generation

    /** workerClassName, constraints and expedited under their R8 names. */
    val c: String
        get() = workerClassName
    val j: bb.e_2
        get() = constraints
    val q: Boolean
        get() = expedited
}
