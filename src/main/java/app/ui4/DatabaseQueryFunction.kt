/*
 * Runs one of many callback behaviours, chosen by caseId, all sharing one Long key. Cases 0 and 1
 * pass a new instance with caseId 2 or 3 to a cache receiver. Those two cases, along with 5, 10
 * and 12, unpack canvas sizes from packed Long bits and pass key to drawing calls. Cases 4, 6, 7,
 * 8 and 9 run one SQL statement on a ka.a_2, with key bound to every placeholder. They either map
 * the result rows into objects or write, and they always close the statement in finally. Case 11
 * hands key to a callback and resumes a continuation with the outcome, and any other caseId
 * configures a p4.a0_2 receiver.
 */
package app.ui4

import adapter.MailApi
import app.cloud.api.CloudApi
import se.AppHelpers
import k1.X
import k1.z0
import o3.b
import o3.c
import o3.h
import p4.a
import q3.J
import q3.c
import q3.y0
import t2.resumeWith
import kotlin.math.min
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import ru.pelrotra.talk.models.json.push.PushConfigurationState
import users.ServerConfigDetail as ServerConfig

/**
 * caseId fixes which branch of invoke runs for the whole life of the instance. Depending on that
 * branch, key is used as a drawing argument, as an SQL parameter or as a callback argument.
 */
class DatabaseQueryFunction(@JvmField val key: Long, @JvmField val caseId: Int) : dm.c_2 {
    constructor(key: Long, owner: rr.c_2?, caseId: Int) : this(key = key, caseId = caseId)

    /**
     * Each branch casts the argument with as, so passing the wrong receiver type for the chosen
     * caseId throws ClassCastException. The last expression of the chosen branch is what invoke
     * returns.
     */
    override fun invoke(invoke: Any?): Any? {
        return when (caseId) {
            0 -> {
                val drawWithCache = invoke as l3.c_2
                // Returns what b returns for a fresh instance with the same key and caseId 2, so
                // the drawing code for this case is in branch 2.
                drawWithCache.b(DatabaseQueryFunction(key, 2))
            }

            1 -> {
                val drawWithCache = invoke as l3.c_2
                // Differs from case 0 only in wrapping branch 3 instead of branch 2.
                drawWithCache.b(DatabaseQueryFunction(key, 3))
            }

            2 -> {
                val drawWithContent = invoke as h4.i0_2
                // The size is a packed Long with the width's float bits in the high 32 bits and
                // the height's in the low 32. Masking with 0xffffffff and reading those bits as a
                // Float therefore yields the height.
                val height: Float = Float.fromBits((drawWithContent.s.c() and 0xffffffffL).toInt())
                // Offsets are packed as (x bits shl 32) or (y bits)
                val end = (0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                // The start is 0L, which is (0f, 0f) because 0f has all-zero raw bits. The end is
                // (0, height), and 4f and 480 fill the remaining arguments; for a height of 300
                // the end is (0, 300).
                q3.d_2.z0(drawWithContent, key, 0L, end, 4f, 480)
                // b() is called only after z0 returns, on the same receiver.
                drawWithContent.b()
                Unit
            }

            3 -> {
                val drawWithContent = invoke as h4.i0_2
                val size = drawWithContent.s
                val height: Float = Float.fromBits((size.c() and 0xffffffffL).toInt())
                // Both ends are inset by one sixth of the height: for a height of 120, start is
                // (0, 20) and end is (0, 100).
                val divisor = 6f
                val startX = 0f.toRawBits().toLong()
                // Builds the start with x in the high word and y = height / 6 in the low word.
                // Masking the y bits stops a negative float's sign-extended Long from overwriting
                // the x word.
                val start = ((height / divisor).toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                // Recomputes the height from size instead of reusing height. The value is the
                // same, so bottom equals height - height / 6.
                val bottom: Float = Float.fromBits((size.c() and 0xffffffffL).toInt()) -
                    Float.fromBits((size.c() and 0xffffffffL).toInt()) / divisor
                val end = (0f.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                // Same call as branch 2 except that the inset start replaces 0L.
                q3.d_2.z0(drawWithContent, key, start, end, 4f, 480)
                drawWithContent.b()
                Unit
            }

            4 -> {
                val portrait = invoke as ka.a_2
                // Selects every column of workspec rows enqueued at or after key, limited to state
                // values 2, 3 or 5 and ordered newest first. key is the only bound value.
                val conn: ka.c_2 =
                    portrait.S("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                try {
                    // Index 1 matches the single ? in the query, since SQL parameter binding
                    // starts at 1.
                    conn.bindLong(
                        1,
                        key
                    )
                    // Each column name is resolved once, before the row loop, and the resulting
                    // Int is reused for every row. Because the query is SELECT *, values are tied
                    // to fields by column name rather than by position.
                    val _columnIndexOfId = bp.g_2.s(conn, "id")
                    val colIndex3 = bp.g_2.s(conn, "state")
                    val colIndex4 = bp.g_2.s(conn, "worker_class_name")
                    val _columnIndexOfInputMergerClassName = bp.g_2.s(conn, "input_merger_class_name")
                    val colIndex6 = bp.g_2.s(conn, "input")
                    val colIndex7 = bp.g_2.s(conn, "output")
                    val colIndex8 = bp.g_2.s(conn, "initial_delay")
                    val colIndex9 = bp.g_2.s(conn, "interval_duration")
                    val colIndex10 = bp.g_2.s(conn, "flex_duration")
                    val colIndex11 = bp.g_2.s(conn, "run_attempt_count")
                    val colIndex12 = bp.g_2.s(conn, "backoff_policy")
                    val colIndex13 = bp.g_2.s(conn, "backoff_delay_duration")
                    val colIndex14 = bp.g_2.s(conn, "last_enqueue_time")
                    val colIndex15 = bp.g_2.s(conn, "minimum_retention_duration")
                    val colIndex16 = bp.g_2.s(conn, "schedule_requested_at")
                    val colIndex17 = bp.g_2.s(conn, "run_in_foreground")
                    val colIndex18 = bp.g_2.s(conn, "out_of_quota_policy")
                    val colIndex19 = bp.g_2.s(conn, "period_count")
                    val colIndex20 = bp.g_2.s(conn, "generation")
                    val colIndex21 = bp.g_2.s(conn, "next_schedule_time_override")
                    val colIndex22 = bp.g_2.s(conn, "next_schedule_time_override_generation")
                    val colIndex23 = bp.g_2.s(conn, "stop_reason")
                    val colIndex24 = bp.g_2.s(conn, "trace_tag")
                    val colIndex25 = bp.g_2.s(conn, "backoff_on_system_interruptions")
                    val colIndex26 = bp.g_2.s(conn, "required_network_type")
                    val colIndex27 = bp.g_2.s(conn, "required_network_request")
                    val colIndex28 = bp.g_2.s(conn, "requires_charging")
                    val colIndex29 = bp.g_2.s(conn, "requires_device_idle")
                    val colIndex30 = bp.g_2.s(conn, "requires_battery_not_low")
                    val colIndex31 = bp.g_2.s(conn, "requires_storage_not_low")
                    val colIndex32 = bp.g_2.s(conn, "trigger_content_update_delay")
                    val colIndex33 = bp.g_2.s(conn, "trigger_max_content_delay")
                    val colIndex34 = bp.g_2.s(conn, "content_uri_triggers")
                    // Starts empty, so a query matching no rows returns an empty list, not null.
                    val _result: MutableList<jb.p_2> = ArrayList()
                    // Each pass, while O() returns true, reads one row's values and appends one
                    // item, keeping the query's newest-first order.
                    while (conn.O()) {
                        val _tmpId: String = conn.D(_columnIndexOfId)
                        // getLong(...).toInt() keeps only the low 32 bits, so a stored value
                        // outside the Int range wraps instead of failing before it reaches the
                        // converter.
                        val _tmpState = bp.g_2.A(conn.getLong(colIndex3).toInt())
                        val _tmpWorkerClassName: String = conn.D(colIndex4)
                        val _tmpInputMergerClassName: String = conn.D(_columnIndexOfInputMergerClassName)
                        // Input and output are read as blobs and both go through the same
                        // conversion, cb.u_2.p.
                        val _tmpInput = cb.u_2.p(conn.getBlob(colIndex6))
                        val _tmpOutput = cb.u_2.p(conn.getBlob(colIndex7))
                        val _tmpInitialDelay = conn.getLong(colIndex8)
                        val _tmpIntervalDuration = conn.getLong(colIndex9)
                        val _tmpFlexDuration = conn.getLong(colIndex10)
                        val _tmpRunAttemptCount = conn.getLong(colIndex11).toInt()
                        val _tmpBackoffPolicy = bp.g_2.x(conn.getLong(colIndex12).toInt())
                        val _tmpBackoffDelayDuration = conn.getLong(colIndex13)
                        val _tmpLastEnqueueTime = conn.getLong(colIndex14)
                        val _tmpMinimumRetentionDuration = conn.getLong(colIndex15)
                        val _tmpScheduleRequestedAt = conn.getLong(colIndex16)
                        // Stored integers become Booleans by != 0, so any non-zero value, not just
                        // 1, reads as true. The requires_* columns below follow the same rule.
                        val _tmpRunInForeground = conn.getLong(colIndex17).toInt() != 0
                        val _tmpOutOfQuotaPolicy = bp.g_2.z(conn.getLong(colIndex18).toInt())
                        val _tmpPeriodCount = conn.getLong(colIndex19).toInt()
                        val _tmpGeneration = conn.getLong(colIndex20).toInt()
                        val _tmpNextScheduleTimeOverride = conn.getLong(colIndex21)
                        val _tmpNextScheduleTimeOverrideGeneration =
                            conn.getLong(colIndex22).toInt()
                        val _tmpStopReason = conn.getLong(colIndex23).toInt()
                        // trace_tag is nullable: a NULL column yields null instead of calling D on
                        // it.
                        val _tmpTraceTag = if (conn.isNull(colIndex24)) null else conn.D(
                            colIndex24
                        )
                        // backoff_on_system_interruptions keeps three states: NULL stays null, 0
                        // becomes false and any other value becomes true, so for example 2 gives
                        // true.
                        val _tmp: Int? =
                            if (conn.isNull(colIndex25)) null else conn.getLong(colIndex25)
                                .toInt()
                        val _tmpBackoffOnSystemInterruptions =
                            _tmp?.let { it != 0 }
                        val _tmpRequiredNetworkType = bp.g_2.y(conn.getLong(colIndex26).toInt())
                        val _tmpRequiredNetworkRequest = bp.g_2.J(conn.getBlob(colIndex27))
                        val _tmpRequiresCharging = conn.getLong(colIndex28).toInt() != 0
                        val _tmpRequiresDeviceIdle = conn.getLong(colIndex29).toInt() != 0
                        val _tmpRequiresBatteryNotLow = conn.getLong(colIndex30).toInt() != 0
                        val _tmpRequiresStorageNotLow = conn.getLong(colIndex31).toInt() != 0
                        val _tmpTriggerContentUpdateDelay = conn.getLong(colIndex32)
                        val _tmpTriggerMaxContentDelay = conn.getLong(colIndex33)
                        val _tmpContentUriTriggers = bp.g_2.d(conn.getBlob(colIndex34))
                        // The nine constraint columns are first gathered into one bb.e_2, which
                        // the item takes as a single argument between flex duration and run
                        // attempt count.
                        val _tmpConstraints = bb.e_2(
                            _tmpRequiredNetworkRequest,
                            _tmpRequiredNetworkType,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpTriggerContentUpdateDelay,
                            _tmpTriggerMaxContentDelay,
                            _tmpContentUriTriggers
                        )
                        // Arguments are matched to the jb.p_2 constructor by position. Swapping
                        // two Long values, such as initial delay and interval duration, would
                        // still compile but assign them to the wrong fields.
                        val _item =
                            jb.p_2(
                                _tmpId,
                                _tmpState,
                                _tmpWorkerClassName,
                                _tmpInputMergerClassName,
                                _tmpInput,
                                _tmpOutput,
                                _tmpInitialDelay,
                                _tmpIntervalDuration,
                                _tmpFlexDuration,
                                _tmpConstraints,
                                _tmpRunAttemptCount,
                                _tmpBackoffPolicy,
                                _tmpBackoffDelayDuration,
                                _tmpLastEnqueueTime,
                                _tmpMinimumRetentionDuration,
                                _tmpScheduleRequestedAt,
                                _tmpRunInForeground,
                                _tmpOutOfQuotaPolicy,
                                _tmpPeriodCount,
                                _tmpGeneration,
                                _tmpNextScheduleTimeOverride,
                                _tmpNextScheduleTimeOverrideGeneration,
                                _tmpStopReason,
                                _tmpTraceTag,
                                _tmpBackoffOnSystemInterruptions
                            )
                        _result.add(_item)
                    }
                    // The list is the value of the try block, so it becomes the branch result
                    // after finally has closed conn.
                    _result
                } finally {
                    // close() runs both on success and on any exception thrown while binding or
                    // reading rows.
                    conn.close()
                }
            }

            5 -> {
                val drawContextCache = invoke as q3.d_2
                val strokeWidth: Float = drawContextCache.X(3f)
                val half = strokeWidth / 2
                val offset = (0f.toRawBits().toLong() and 0xffffffffL) or (half.toRawBits().toLong() shl 32)
                val height: Float = Float.fromBits((drawContextCache.c() and 0xffffffffL).toInt())
                val destinationOffset =
                    (height.toRawBits().toLong() and 0xffffffffL) or (half.toRawBits().toLong() shl 32)
                q3.d_2.z0(drawContextCache, key, offset, destinationOffset, strokeWidth, 496)
                Unit
            }

            6 -> {
                val portrait = invoke as ka.a_2
                // Deletes every ArbitraryStorage row whose accountIdentifier equals key. Matching
                // no rows is not an error.
                val conn: ka.c_2 =
                    portrait.S("DELETE FROM ArbitraryStorage WHERE accountIdentifier = ?")
                try {
                    conn.bindLong(1, key)
                    // O() is called once and its return value is ignored for this statement.
                    conn.O()
                    // Called after the statement has run but before close. Its return value
                    // becomes the branch result.
                    bp.e_2.l(portrait)
                } finally {
                    conn.close()
                }
            }

            7 -> {
                val portrait = invoke as ka.a_2
                // Unlike branch 8, this excludes rows whose scheduledForDeletion is 1, so a user
                // marked for deletion yields null here. A NULL scheduledForDeletion also fails the
                // != 1 test in SQL, so such rows are excluded too.
                val conn: ka.c_2 =
                    portrait.S("SELECT * FROM User where id = ? AND scheduledForDeletion != 1")
                try {
                    conn.bindLong(
                        1,
                        key
                    )
                    val id: Int =
                        bp.g_2.s(conn, "id")
                    val userId: Int =
                        bp.g_2.s(conn, "userId")
                    val username: Int =
                        bp.g_2.s(conn, "username")
                    val baseUrl: Int =
                        bp.g_2.s(conn, "baseUrl")
                    val token: Int =
                        bp.g_2.s(conn, "token")
                    val displayName: Int =
                        bp.g_2.s(conn, "displayName")
                    val pushConfigurationState: Int =
                        bp.g_2.s(conn, "pushConfigurationState")
                    val capabilities: Int =
                        bp.g_2.s(conn, "capabilities")
                    val serverVersion: Int =
                        bp.g_2.s(conn, "serverVersion")
                    val clientCertificate: Int =
                        bp.g_2.s(conn, "clientCertificate")
                    val externalSignalingServer: Int =
                        bp.g_2.s(conn, "externalSignalingServer")
                    val current: Int =
                        bp.g_2.s(conn, "current")
                    val scheduledForDeletion: Int =
                        bp.g_2.s(conn, "scheduledForDeletion")
                    // Only the first row is read even if several match, and when no row matches
                    // the result is null.
                    val _result: ServerConfig?
                    if (conn.O()) {
                        val _tmpId: Long =
                            conn.getLong(id).toLong()
                        val _tmpUserId: String? =
                            if (conn.isNull(userId)) null else conn.D(userId)
                        val _tmpUsername: String? =
                            if (conn.isNull(username)) null else conn.D(
                                username
                            )
                        val _tmpBaseUrl: String? =
                            if (conn.isNull(baseUrl)) null else conn.D(baseUrl)
                        val _tmpToken: String? =
                            if (conn.isNull(token)) null else conn.D(token)
                        val _tmpDisplayName: String? =
                            if (conn.isNull(displayName)) null else conn.D(displayName)
                        // pushConfigurationState is the one nullable column whose null is passed
                        // into a conversion, mg.f_2.b, instead of being short-circuited.
                        val _tmpPushConfigurationState: PushConfigurationState? =
                            mg.f_2.b(if (conn.isNull(pushConfigurationState)) null else conn.D(pushConfigurationState))
                        // Capabilities, server version and external signaling server are stored as
                        // text. They are parsed by AppHelpers.parseCapabilities,
                        // MailApi.parseServerVersion and CloudApi.parseSignalingServer
                        // respectively, each called only for non-NULL values.
                        val _tmpCapabilities: Capabilities? =
                            if (conn.isNull(capabilities)) null else AppHelpers.parseCapabilities(
                                conn.D(capabilities)
                            )
                        val _tmpServerVersion: ServerVersion? =
                            if (conn.isNull(serverVersion)) null else MailApi.parseServerVersion(
                                conn.D(serverVersion)
                            )
                        val _tmpClientCertificate: String? =
                            if (conn.isNull(clientCertificate)) null else conn.D(
                                clientCertificate
                            )
                        val _tmpExternalSignalingServer =
                            (if (conn.isNull(externalSignalingServer)) null else CloudApi.parseSignalingServer(
                                conn.D(externalSignalingServer)
                            ))
                        // current and scheduledForDeletion are read as non-null and turned into
                        // Booleans by != 0.
                        val _tmpCurrent: Boolean =
                            conn.getLong(current).toInt() != 0
                        val _tmpScheduledForDeletion: Boolean =
                            conn.getLong(scheduledForDeletion).toInt() != 0
                        // The thirteen values are passed positionally, in the same order as the
                        // column lookups above.
                        _result = ServerConfig(
                            _tmpId,
                            _tmpUserId,
                            _tmpUsername,
                            _tmpBaseUrl,
                            _tmpToken,
                            _tmpDisplayName,
                            _tmpPushConfigurationState,
                            _tmpCapabilities,
                            _tmpServerVersion,
                            _tmpClientCertificate,
                            _tmpExternalSignalingServer,
                            _tmpCurrent,
                            _tmpScheduledForDeletion
                        )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // Closing in finally also covers the no-row path and any exception thrown by a
                    // parser.
                    conn.close()
                }
            }

            8 -> {
                val portrait = invoke as ka.a_2
                // Same mapping as branch 7 but without the scheduledForDeletion filter, so a user
                // marked for deletion is still returned.
                val conn: ka.c_2 =
                    portrait.S("SELECT * FROM User where id = ?")
                try {
                    conn.bindLong(1, key)
                    val id: Int =
                        bp.g_2.s(conn, "id")
                    val userId: Int =
                        bp.g_2.s(conn, "userId")
                    val username: Int =
                        bp.g_2.s(conn, "username")
                    val baseUrl: Int =
                        bp.g_2.s(conn, "baseUrl")
                    val token: Int =
                        bp.g_2.s(conn, "token")
                    val displayName: Int =
                        bp.g_2.s(conn, "displayName")
                    val pushConfigurationState: Int =
                        bp.g_2.s(conn, "pushConfigurationState")
                    val capabilities: Int =
                        bp.g_2.s(conn, "capabilities")
                    val serverVersion: Int =
                        bp.g_2.s(conn, "serverVersion")
                    val clientCertificate: Int =
                        bp.g_2.s(conn, "clientCertificate")
                    val externalSignalingServer: Int =
                        bp.g_2.s(conn, "externalSignalingServer")
                    val current: Int =
                        bp.g_2.s(conn, "current")
                    val scheduledForDeletion: Int =
                        bp.g_2.s(conn, "scheduledForDeletion")
                    val _result: ServerConfig?
                    if (conn.O()) {
                        val _tmpId: Long =
                            conn.getLong(id).toLong()
                        val _tmpUserId: String? =
                            if (conn.isNull(userId)) null else conn.D(userId)
                        val _tmpUsername: String? =
                            if (conn.isNull(username)) null else conn.D(
                                username
                            )
                        val _tmpBaseUrl: String? =
                            if (conn.isNull(baseUrl)) null else conn.D(baseUrl)
                        val _tmpToken: String? =
                            if (conn.isNull(token)) null else conn.D(token)
                        val _tmpDisplayName: String? =
                            if (conn.isNull(displayName)) null else conn.D(displayName)
                        val _tmpPushConfigurationState: PushConfigurationState? =
                            mg.f_2.b(if (conn.isNull(pushConfigurationState)) null else conn.D(pushConfigurationState))
                        val _tmpCapabilities: Capabilities? =
                            if (conn.isNull(capabilities)) null else AppHelpers.parseCapabilities(
                                conn.D(capabilities)
                            )
                        val _tmpServerVersion: ServerVersion? =
                            if (conn.isNull(serverVersion)) null else MailApi.parseServerVersion(
                                conn.D(serverVersion)
                            )
                        val _tmpClientCertificate: String? =
                            if (conn.isNull(clientCertificate)) null else conn.D(
                                clientCertificate
                            )
                        val _tmpExternalSignalingServer =
                            (if (conn.isNull(externalSignalingServer)) null else CloudApi.parseSignalingServer(
                                conn.D(externalSignalingServer)
                            ))
                        val _tmpCurrent: Boolean =
                            conn.getLong(current).toInt() != 0
                        val _tmpScheduledForDeletion: Boolean =
                            conn.getLong(scheduledForDeletion).toInt() != 0
                        _result = ServerConfig(
                            _tmpId,
                            _tmpUserId,
                            _tmpUsername,
                            _tmpBaseUrl,
                            _tmpToken,
                            _tmpDisplayName,
                            _tmpPushConfigurationState,
                            _tmpCapabilities,
                            _tmpServerVersion,
                            _tmpClientCertificate,
                            _tmpExternalSignalingServer,
                            _tmpCurrent,
                            _tmpScheduledForDeletion
                        )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    conn.close()
                }
            }

            9 -> {
                val portrait = invoke as ka.a_2
                // Makes key the single current user: the row with id = key gets 1 and every row
                // with a different id gets 0. key is bound to both placeholders because each ?
                // needs its own value. For example, key 7 sets row 7 to 1 and rows 3 and 9 to 0,
                // and if no row has that id, all rows become 0.
                val conn: ka.c_2 =
                    portrait.S("UPDATE User SET current = CASE WHEN id == ? THEN 1 WHEN id != ? THEN 0 END")
                try {
                    conn.bindLong(1, key)
                    conn.bindLong(2, key)
                    conn.O()
                    // Called after the update, as in branch 6, and its return becomes the result.
                    bp.e_2.l(portrait)
                } finally {
                    conn.close()
                }
            }

            10 -> {
                val drawInOverlay = invoke as q3.d_2
                // The side of the square window is 68% of the shorter canvas side. For a 1000 by
                // 2000 canvas the side is 680, left is (1000 - 680) / 2 = 160 and top is (2000 -
                // 680) / 2 = 660.
                val overlayWindowSize: Float =
                    min(
                        Float.fromBits((drawInOverlay.c() shr 32).toInt()),
                        Float.fromBits((drawInOverlay.c() and 0xffffffffL).toInt())
                    ) * 0.68f
                // Width comes from the high 32 bits of c() and height from the low 32, so left and
                // top are computed from different halves of the same value.
                val centerLeft: Float = (Float.fromBits((drawInOverlay.c() shr 32).toInt()) - overlayWindowSize) / 2f
                val top: Float =
                    (Float.fromBits((drawInOverlay.c() and 0xffffffffL).toInt()) - overlayWindowSize) / 2f
                // Square window centred in the canvas
                val box: n3.b_2 = cd.a_2.a(
                    (top.toRawBits().toLong() and 0xffffffffL) or (centerLeft.toRawBits().toLong() shl 32),
                    (overlayWindowSize.toRawBits().toLong() shl 32) or
                        (overlayWindowSize.toRawBits().toLong() and 0xffffffffL)
                )
                // The path receives the whole canvas as one shape and the rounded box as another,
                // and h(1) is set before either is added.
                val path: o3.h_2 = o3.j_2.a()
                path.h(1)
                o3.h_2.b(path, cd.a_2.a(0L, drawInOverlay.c()))
                // Packs 16f into both halves. Unpacking and repacking on the next lines rebuilds
                // the same Long, so cornerRadius equals radius and all four corners get a 16 by 16
                // radius.
                val radius = (16f.toRawBits().toLong() shl 32) or (16f.toRawBits().toLong() and 0xffffffffL)
                val intBitsToFloat1: Float = Float.fromBits((radius shr 32).toInt())
                val intBitsToFloat2: Float = Float.fromBits((radius and 0xffffffffL).toInt())
                val cornerRadius =
                    (intBitsToFloat1.toRawBits().toLong() shl 32) or (intBitsToFloat2.toRawBits().toLong() and 0xffffffffL)
                o3.h_2.c(
                    path,
                    n3.c_2(box.a, box.b, box.c, box.d, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
                // Dimmed overlay with the window cut out
                q3.d_2.J(drawInOverlay, path, o3.r_2.b(0.55f, o3.r_2.b), 0f, null, 60)
                // The outline reuses the box's position and size, so it follows the edge of the
                // cut-out. key is passed as the outline's drawing argument, with a stroke width of
                // 4f.
                val topLeft = box.d()
                val boxSize = box.c()
                val strokeRadius = (16f.toRawBits().toLong() shl 32) or (16f.toRawBits().toLong() and 0xffffffffL)
                val stroke = q3.h_2(4f, 0f, 0, 0, 30)
                q3.d_2.y0(drawInOverlay, key, topLeft, boxSize, strokeRadius, stroke, 96)
                Unit
            }

            11 -> {
                // frame.b holds the callback and frame.a holds the continuation. If either is
                // null, nothing runs and the branch just returns Unit.
                val frame = invoke as t2.d_2
                val callback = frame.b
                if (callback != null) {
                    val continuation = frame.a
                    if (continuation != null) {
                        // A Throwable from the callback is caught and not rethrown. It is passed
                        // to np.d_2.k, and that result is what the continuation is resumed with.
                        val result: Any? = try {
                            callback.invoke(key)
                        } catch (e: Throwable) {
                            np.d_2.k(e)
                        }
                        continuation.resumeWith(result)
                    }
                }
                Unit
            }

            12 -> {
                val drawWithCache = invoke as l3.c_2
                // Half the width, read from the high 32 bits of the size: a width of 40 gives 20.
                val strokeWidth: Float =
                    Float.fromBits((drawWithCache.s.c() shr 32).toInt()) / 2f
                val outline: o3.f_2 = on.m_2.x(drawWithCache, strokeWidth)
                // key and 5 go to o3.k. The result and the outline are then wrapped with
                // strokeWidth into an m1.p3_2 that is handed to b.
                val brush = o3.k(key, 5)
                drawWithCache.b(
                    m1.p3_2(
                        strokeWidth,
                        outline,
                        brush,
                        3
                    )
                )
            }

            else -> {
                // Every caseId outside 0 to 12, including negative ones, ends here. The receiver
                // is given j2.f0_2.c and a j2.e0_2 built from Cursor, key, Middle and true.
                val receiver = invoke as p4.a0_2
                receiver.a(
                    j2.f0_2.c,
                    j2.e0_2(
                        y1.b0_2.Cursor,
                        key,
                        j2.d0_2.Middle,
                        true
                    )
                )
                Unit
            }
        }
    }
}
