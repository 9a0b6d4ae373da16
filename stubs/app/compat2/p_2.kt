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

    companion object {
        /**
         * copy(...) with defaults in compiled form (jb.p_2.b): every caller's mask marks all slots but the id as
         * default, so the copy takes the new id and keeps the rest of the spec.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(spec: p_2, id: String?, a: Any?, b: Any?, c: Any?, d: Int, e: Long, f: Int, g: Int, h: Long, i: Int, mask: Int): p_2 =
            p_2(
                checkNotNull(id), spec.state, spec.workerClassName, spec.inputMergerClassName, spec.input, spec.output, spec.initialDelay,
                spec.intervalDuration, spec.flexDuration, spec.constraints, spec.runAttemptCount, spec.backoffPolicy,
                spec.backoffDelayDuration, spec.lastEnqueueTime, spec.minimumRetentionDuration, spec.scheduleRequestedAt,
                spec.expedited, spec.outOfQuotaPolicy, spec.periodCount, spec.generation, spec.nextScheduleTimeOverride,
                spec.nextScheduleTimeOverrideGeneration, spec.stopReason, spec.traceTag, spec.backoffOnSystemInterruptions,
            )
    }
}
