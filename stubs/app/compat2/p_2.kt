package app.compat2

import androidx.work.Data
import app.core2.e0_2
import app.core2.h0_2

/** WorkManager's WorkSpec under its R8 name: one row of the workspec table, in column order. */
class p_2(
    @JvmField val id: String,
    @JvmField val state: h0_2,
    @JvmField val workerClassName: String,
    @JvmField val inputMergerClassName: String,
    @JvmField val input: Data,
    @JvmField val output: Data,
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
    @JvmField var nextScheduleTimeOverride: Long,
    @JvmField var nextScheduleTimeOverrideGeneration: Int,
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

    /** The schedule override time and generation under the names WorkSpecUpdater uses. */
    var scheduleOverrideTime: Long
        get() = nextScheduleTimeOverride
        set(value) { nextScheduleTimeOverride = value }
    var scheduleOverrideGeneration: Int
        get() = nextScheduleTimeOverrideGeneration
        set(value) { nextScheduleTimeOverrideGeneration = value }

    /** The library's WorkSpec with the same columns. */
    fun toWorkSpec(): androidx.work.impl.model.WorkSpec = androidx.work.impl.model.WorkSpec(
        id, androidx.work.WorkInfo.State.valueOf(state.name), workerClassName, inputMergerClassName, input, output, initialDelay,
        intervalDuration, flexDuration, constraints, runAttemptCount, androidx.work.BackoffPolicy.valueOf(backoffPolicy.name),
        backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited,
        androidx.work.OutOfQuotaPolicy.valueOf(outOfQuotaPolicy.name), periodCount, generation, nextScheduleTimeOverride,
        nextScheduleTimeOverrideGeneration, stopReason, traceTag,
    )

    companion object {
        /**
         * copy(...) with defaults in compiled form as WorkerUpdater calls it: a set mask bit keeps that slot of [spec]
         * (bit 0 id, 1 state, 10 runAttemptCount, 13 lastEnqueueTime, 18 periodCount, 19 generation, 20 and 21 the
         * schedule override); the slots it cannot pass are kept.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(spec: p_2, id: String?, state: h0_2?, a: Any?, b: Any?, runAttemptCount: Int, lastEnqueueTime: Long, periodCount: Int,
                     generation: Int, overrideTime: Long, overrideGeneration: Int, mask: Int): p_2 {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return p_2(
                if (keep(0)) spec.id else checkNotNull(id), if (keep(1)) spec.state else checkNotNull(state), spec.workerClassName,
                spec.inputMergerClassName, spec.input, spec.output, spec.initialDelay, spec.intervalDuration, spec.flexDuration,
                spec.constraints, if (keep(10)) spec.runAttemptCount else runAttemptCount, spec.backoffPolicy, spec.backoffDelayDuration,
                if (keep(13)) spec.lastEnqueueTime else lastEnqueueTime, spec.minimumRetentionDuration, spec.scheduleRequestedAt,
                spec.expedited, spec.outOfQuotaPolicy, if (keep(18)) spec.periodCount else periodCount,
                if (keep(19)) spec.generation else generation, if (keep(20)) spec.nextScheduleTimeOverride else overrideTime,
                if (keep(21)) spec.nextScheduleTimeOverrideGeneration else overrideGeneration, spec.stopReason, spec.traceTag,
                spec.backoffOnSystemInterruptions,
            )
        }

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
