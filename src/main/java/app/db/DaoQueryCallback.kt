/*
 * Runs one of 29 numbered operations, or a fallback, on a single captured string, chosen by
 * selector. Selectors 0 to 2 read or delete contacts for an account. Selectors 3 to 6 return
 * edited copies of a CalendarEventDraft, and 7 builds a path. Selectors 8 to 26 run one-parameter
 * SQL against the dependency, Preference, SystemIdInfo, workname, WorkProgress, workspec and
 * worktag tables, while 27, 28 and the fallback act on other receivers. Each branch casts input to
 * the type it needs, so the wrong input for a selector throws ClassCastException. Every SQL branch
 * binds argument to parameter 1 and closes its statement in finally, and nothing is kept between
 * calls except the two constructor values.
 */
package app.db

import androidx.work.Data
import androidx.work.impl.WorkDatabase
import app.core2.e0_2
import app.core2.h0_2
import app.core2.x_2
import app.calendar.CalendarEventDraft
import app.filesystem.u_2
import app.compat2.n_2
import app.compat2.p_2
import p4.y_2
import ru.pelrotra.talk.models.json.unifiedsearch.UnifiedSearchOverall
import app.compat2.AppUtils

/**
 * Single-argument callback sharing one captured [argument]; [selector] picks the query or
 * state update that is run with it.
 */
class DaoQueryCallback(
    val argument: String?,
    val selector: Int,
) : dm.c_2 {
    /**
     * Dispatches on selector and returns a value whose type depends on the branch: a list,
     * Boolean, Long?, a nullable record, Unit, an edited copy, a String, or whatever the called
     * helper returns. Branches that use argument!! throw NullPointerException when argument is
     * null, and they do so before any statement runs. Only selectors 3 to 7 accept a null
     * argument.
     */
    override fun invoke(input: Any?): Any? {
        when (selector) {
            // Selector 0 reads every contact row for the account key in argument, ordered by
            // displayName without regard to case, so "alice" sorts before "Bob". An account with
            // no rows gives an empty list, not null.
            0 -> {
                input as ka.a_2
                val _sql = "\n        SELECT * FROM contacts\n        WHERE accountKey = ?\n        ORDER BY displayName COLLATE NOCASE\n        "
                val _stmt = input.S(_sql)
                try {
                    var _argIndex = 1
                    // Placeholders are numbered from 1, so the single ? takes the account key at
                    // index 1.
                    _stmt.n(_argIndex, argument!!)
                    // The fifteen column indices are computed once, before the loop, and every row
                    // reuses them.
                    val _columnIndexOfAccountKey =
                        bp.g_2.s(_stmt, "accountKey")
                    val _columnIndexOfUid = bp.g_2.s(_stmt, "uid")
                    val _columnIndexOfDisplayName =
                        bp.g_2.s(_stmt, "displayName")
                    val _columnIndexOfEmail = bp.g_2.s(_stmt, "email")
                    val _columnIndexOfPhone = bp.g_2.s(_stmt, "phone")
                    val _columnIndexOfBookName = bp.g_2.s(_stmt, "bookName")
                    val _columnIndexOfPhotoBase64 =
                        bp.g_2.s(_stmt, "photoBase64")
                    val _columnIndexOfPhotoMimeType =
                        bp.g_2.s(_stmt, "photoMimeType")
                    val _columnIndexOfOrganization =
                        bp.g_2.s(_stmt, "organization")
                    val _columnIndexOfTitle = bp.g_2.s(_stmt, "title")
                    val _columnIndexOfAddress = bp.g_2.s(_stmt, "address")
                    val _columnIndexOfWebsite = bp.g_2.s(_stmt, "website")
                    val _columnIndexOfBirthday = bp.g_2.s(_stmt, "birthday")
                    val _columnIndexOfEmails = bp.g_2.s(_stmt, "emails")
                    val _columnIndexOfPhones = bp.g_2.s(_stmt, "phones")
                    val _result = mutableListOf<Contact>()
                    // Each pass builds one Contact from the current row and appends it, so the
                    // list keeps the order of the ORDER BY clause.
                    while (_stmt.O()) {
                        val _item: Contact
                        // Every field is declared as a non-null String, and the value read for
                        // each column is passed to Contact without any null check.
                        val _tmpAccountKey: String
                        _tmpAccountKey = _stmt.D(_columnIndexOfAccountKey)
                        val _tmpUid: String
                        _tmpUid = _stmt.D(_columnIndexOfUid)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _stmt.D(_columnIndexOfDisplayName)
                        val _tmpEmail: String
                        _tmpEmail = _stmt.D(_columnIndexOfEmail)
                        val _tmpPhone: String
                        _tmpPhone = _stmt.D(_columnIndexOfPhone)
                        val _tmpBookName: String
                        _tmpBookName = _stmt.D(_columnIndexOfBookName)
                        val _tmpPhotoBase64: String
                        _tmpPhotoBase64 = _stmt.D(_columnIndexOfPhotoBase64)
                        val _tmpPhotoMimeType: String
                        _tmpPhotoMimeType = _stmt.D(_columnIndexOfPhotoMimeType)
                        val _tmpOrganization: String
                        _tmpOrganization = _stmt.D(_columnIndexOfOrganization)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.D(_columnIndexOfTitle)
                        val _tmpAddress: String
                        _tmpAddress = _stmt.D(_columnIndexOfAddress)
                        val _tmpWebsite: String
                        _tmpWebsite = _stmt.D(_columnIndexOfWebsite)
                        val _tmpBirthday: String
                        _tmpBirthday = _stmt.D(_columnIndexOfBirthday)
                        val _tmpEmails: String
                        _tmpEmails = _stmt.D(_columnIndexOfEmails)
                        val _tmpPhones: String
                        _tmpPhones = _stmt.D(_columnIndexOfPhones)
                        // The arguments are named, so their order here does not decide which
                        // column fills which property.
                        _item = Contact(
                            accountKey = _tmpAccountKey,
                            uid = _tmpUid,
                            displayName = _tmpDisplayName,
                            email = _tmpEmail,
                            phone = _tmpPhone,
                            bookName = _tmpBookName,
                            photoBase64 = _tmpPhotoBase64,
                            photoMimeType = _tmpPhotoMimeType,
                            organization = _tmpOrganization,
                            title = _tmpTitle,
                            address = _tmpAddress,
                            website = _tmpWebsite,
                            birthday = _tmpBirthday,
                            emails = _tmpEmails,
                            phones = _tmpPhones,
                        )
                        _result.add(_item)
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed after the list has been built.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 1 deletes every contact row whose accountKey equals argument.
            1 -> {
                input as ka.a_2
                // Deleting zero rows is not an error, and the case returns Unit either way.
                val _sql = "DELETE FROM contacts WHERE accountKey = ?"
                val _stmt = input.S(_sql)
                try {
                    var _argIndex = 1
                    _stmt.n(_argIndex, argument!!)
                    // The result of this call is discarded, because the statement runs only for
                    // its effect on the table.
                    _stmt.O()
                } finally {
                    _stmt.close()
                }
                // Unit is returned only after finally has closed the statement. If the delete
                // throws, the exception propagates and the statement is still closed.
                return Unit
            }

            // Selector 2 runs the same query and the same row-to-Contact mapping as selector 0,
            // with explicit type annotations added. A change to the contacts columns has to be
            // made in both branches to keep their results alike.
            2 -> {
                input as ka.a_2
                val _sql: String = "\n        SELECT * FROM contacts\n        WHERE accountKey = ?\n        ORDER BY displayName COLLATE NOCASE\n        "
                val _stmt: ka.c_2 = input.S(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.n(_argIndex, argument!!)
                    val _columnIndexOfAccountKey: Int = bp.g_2.s(_stmt, "accountKey")
                    val _columnIndexOfUid: Int = bp.g_2.s(_stmt, "uid")
                    val _columnIndexOfDisplayName: Int = bp.g_2.s(_stmt, "displayName")
                    val _columnIndexOfEmail: Int = bp.g_2.s(_stmt, "email")
                    val _columnIndexOfPhone: Int = bp.g_2.s(_stmt, "phone")
                    val _columnIndexOfBookName: Int = bp.g_2.s(_stmt, "bookName")
                    val _columnIndexOfPhotoBase64: Int = bp.g_2.s(_stmt, "photoBase64")
                    val _columnIndexOfPhotoMimeType: Int = bp.g_2.s(_stmt, "photoMimeType")
                    val _columnIndexOfOrganization: Int = bp.g_2.s(_stmt, "organization")
                    val _columnIndexOfTitle: Int = bp.g_2.s(_stmt, "title")
                    val _columnIndexOfAddress: Int = bp.g_2.s(_stmt, "address")
                    val _columnIndexOfWebsite: Int = bp.g_2.s(_stmt, "website")
                    val _columnIndexOfBirthday: Int = bp.g_2.s(_stmt, "birthday")
                    val _columnIndexOfEmails: Int = bp.g_2.s(_stmt, "emails")
                    val _columnIndexOfPhones: Int = bp.g_2.s(_stmt, "phones")
                    val _result: MutableList<Contact> = mutableListOf<Contact>()
                    // As in selector 0, no matching rows give an empty list, and the list order
                    // follows displayName without regard to case.
                    while (_stmt.O()) {
                        val _item: Contact
                        val _tmpAccountKey: String
                        _tmpAccountKey = _stmt.D(_columnIndexOfAccountKey)
                        val _tmpUid: String
                        _tmpUid = _stmt.D(_columnIndexOfUid)
                        val _tmpDisplayName: String
                        _tmpDisplayName = _stmt.D(_columnIndexOfDisplayName)
                        val _tmpEmail: String
                        _tmpEmail = _stmt.D(_columnIndexOfEmail)
                        val _tmpPhone: String
                        _tmpPhone = _stmt.D(_columnIndexOfPhone)
                        val _tmpBookName: String
                        _tmpBookName = _stmt.D(_columnIndexOfBookName)
                        val _tmpPhotoBase64: String
                        _tmpPhotoBase64 = _stmt.D(_columnIndexOfPhotoBase64)
                        val _tmpPhotoMimeType: String
                        _tmpPhotoMimeType = _stmt.D(_columnIndexOfPhotoMimeType)
                        val _tmpOrganization: String
                        _tmpOrganization = _stmt.D(_columnIndexOfOrganization)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.D(_columnIndexOfTitle)
                        val _tmpAddress: String
                        _tmpAddress = _stmt.D(_columnIndexOfAddress)
                        val _tmpWebsite: String
                        _tmpWebsite = _stmt.D(_columnIndexOfWebsite)
                        val _tmpBirthday: String
                        _tmpBirthday = _stmt.D(_columnIndexOfBirthday)
                        val _tmpEmails: String
                        _tmpEmails = _stmt.D(_columnIndexOfEmails)
                        val _tmpPhones: String
                        _tmpPhones = _stmt.D(_columnIndexOfPhones)
                        _item = Contact(
                            accountKey = _tmpAccountKey,
                            uid = _tmpUid,
                            displayName = _tmpDisplayName,
                            email = _tmpEmail,
                            phone = _tmpPhone,
                            bookName = _tmpBookName,
                            photoBase64 = _tmpPhotoBase64,
                            photoMimeType = _tmpPhotoMimeType,
                            organization = _tmpOrganization,
                            title = _tmpTitle,
                            address = _tmpAddress,
                            website = _tmpWebsite,
                            birthday = _tmpBirthday,
                            emails = _tmpEmails,
                            phones = _tmpPhones,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 3 takes input as the current CalendarEventDraft and argument as the new
            // location. A null argument becomes an empty location.
            3 -> {
                val oldValue1 = input as CalendarEventDraft
                // The draft is replaced by a copy with the typed location, and the original is not changed.
                return oldValue1.copy(location = argument.orEmpty())
            }

            // Selector 4 returns a copy whose attachments omit every entry equal to argument, so
            // all duplicates go at once. For example, [a, b, a] with argument a becomes [b]. If
            // nothing matches, the copy keeps the same attachment contents.
            4 -> {
                val oldValue1: CalendarEventDraft = input as CalendarEventDraft
                return oldValue1.copy(attachments = oldValue1.attachments.filterNot { it == argument })
            }

            // Selector 5 stores argument as the attendee query in a copy of the draft. A null
            // argument becomes an empty string.
            5 -> {
                val oldValue1: CalendarEventDraft = input as CalendarEventDraft
                // The query text is taken as given, including an empty string.
                return oldValue1.copy(attendeeQuery = argument.orEmpty())
            }

            // Selector 6 returns a copy without every attendee whose email is == argument. Other
            // attendees keep their order, and if no email matches, the attendee contents are
            // unchanged.
            6 -> {
                val oldValue1: CalendarEventDraft = input as CalendarEventDraft
                return oldValue1.copy(attendees = oldValue1.attendees.filterNot { it.email == argument })
            }

            // Selector 7 uses argument as the prefix and input as the file name. For argument
            // "base" and input "x.png" it returns "base/themes/sample/images/spreed/x.png". A null
            // argument appears as the text null, because Kotlin string templates print null that
            // way.
            7 -> {
                val oldValue1: String = input as String
                return "${argument}/themes/sample/images/spreed/${oldValue1}"
            }

            // Selector 8 answers whether any dependency row names argument as its prerequisite_id.
            8 -> {
                input as ka.a_2
                val _tmp: Int
                // COUNT(*)>0 yields one row holding 0 or 1. For example, two matching rows give 1,
                // which becomes true.
                val _trimmed: String = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: Int
                    if (_stmt.O()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        // This branch covers a query that returns no row, and it yields false.
                        _result = 0
                    }
                    _tmp = _result
                } finally {
                    _stmt.close()
                }
                // The Int is turned into a Boolean after finally has run, so the statement is
                // already closed at this point.
                return (_tmp != 0)
            }

            // Selector 9 lists the work_spec_id of each dependency row whose prerequisite_id is
            // argument. With no ORDER BY, the order is whatever SQLite returns. No match gives an
            // empty list.
            9 -> {
                input as ka.a_2
                val _trimmed: String = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: MutableList<String> = mutableListOf<String>()
                    while (_stmt.O()) {
                        val _item: String
                        _item = _stmt.D(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 10 returns true when no prerequisite of work argument is in a state other
            // than 2. For example, prerequisites in states 2 and 2 count 0, which gives true, and
            // states 2 and 1 count 1, which gives false. Work with no dependency rows also counts
            // 0 and yields true.
            10 -> {
                input as ka.a_2
                val _trimmed: String = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: Boolean
                    val _tmp: Int
                    if (_stmt.O()) {
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        // COUNT(*) returns a row even when nothing matches, so this false is
                        // reached only if no row comes back at all.
                        _result = false
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 11 reads long_value for the preference key in argument. The column key is
            // quoted with backticks because KEY is an SQLite keyword.
            11 -> {
                input as ka.a_2
                val _trimmed: String = "SELECT long_value FROM Preference where `key`=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    // Null is returned in two cases that the caller cannot tell apart: there is no
                    // row for the key, or the row's long_value is NULL.
                    val _result: Long?
                    if (_stmt.O()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 12 deletes the SystemIdInfo rows for the work id in argument and returns
            // Unit. Having no matching row is not an error.
            12 -> {
                input as ka.a_2
                val _trimmed: String = "DELETE FROM SystemIdInfo where work_spec_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Selector 13 returns every name stored for the work id in argument, with no set
            // order. Work with no names gives an empty list.
            13 -> {
                input as ka.a_2
                val _trimmed: String = "SELECT name FROM workname WHERE work_spec_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: MutableList<String> = mutableListOf<String>()
                    while (_stmt.O()) {
                        val _item: String
                        _item = _stmt.D(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 14 deletes the WorkProgress rows for the work id in argument and returns
            // Unit whether or not any row matched.
            14 -> {
                input as ka.a_2
                val _trimmed: String = "DELETE from WorkProgress where work_spec_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Selector 15 loads the single workspec row whose id is argument and returns it as
            // p_2, or null when there is no such row.
            15 -> {
                input as ka.a_2
                val _sql: String = "SELECT * FROM workspec WHERE id=?"
                val _stmt: ka.c_2 = input.S(_sql)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    // All column indices are looked up before the row check, so they are computed
                    // even when the id does not exist.
                    val _columnIndexOfId: Int = bp.g_2.s(_stmt, "id")
                    val _columnIndexOfState: Int = bp.g_2.s(_stmt, "state")
                    val _columnIndexOfWorkerClassName: Int = bp.g_2.s(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName: Int =
                        bp.g_2.s(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput: Int = bp.g_2.s(_stmt, "input")
                    val _columnIndexOfOutput: Int = bp.g_2.s(_stmt, "output")
                    val _columnIndexOfInitialDelay: Int = bp.g_2.s(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration: Int = bp.g_2.s(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration: Int = bp.g_2.s(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount: Int =
                        bp.g_2.s(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy: Int = bp.g_2.s(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration: Int =
                        bp.g_2.s(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime: Int = bp.g_2.s(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration: Int =
                        bp.g_2.s(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt: Int =
                        bp.g_2.s(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground: Int =
                        bp.g_2.s(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy: Int =
                        bp.g_2.s(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount: Int = bp.g_2.s(_stmt, "period_count")
                    val _columnIndexOfGeneration: Int = bp.g_2.s(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride: Int =
                        bp.g_2.s(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration: Int =
                        bp.g_2.s(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason: Int = bp.g_2.s(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag: Int = bp.g_2.s(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions: Int =
                        bp.g_2.s(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType: Int =
                        bp.g_2.s(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest: Int =
                        bp.g_2.s(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging: Int =
                        bp.g_2.s(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle: Int =
                        bp.g_2.s(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow: Int =
                        bp.g_2.s(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow: Int =
                        bp.g_2.s(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay: Int =
                        bp.g_2.s(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay: Int =
                        bp.g_2.s(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers: Int =
                        bp.g_2.s(_stmt, "content_uri_triggers")
                    // Each path assigns _result exactly once, which is why it can be a val
                    // declared without an initializer.
                    val _result: p_2?
                    if (_stmt.O()) {
                        val _tmpId: String
                        _tmpId = _stmt.D(_columnIndexOfId)
                        val _tmpState: Int
                        val _tmp: Long
                        // Integer columns are read as Long and narrowed with toInt. A value
                        // outside Int range keeps only its low 32 bits.
                        _tmp = _stmt.getLong(_columnIndexOfState)
                        _tmpState = _tmp.toInt()
                        val _tmpState_: h0_2 = bp.g_2.A(_tmpState)
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _stmt.D(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String
                        _tmpInputMergerClassName = _stmt.D(_columnIndexOfInputMergerClassName)
                        val _tmpInput: Data
                        val _tmp_: ByteArray
                        // The input and output blobs are each passed through u_2.p to become Data.
                        // Selector 21 uses the same call.
                        _tmp_ = _stmt.getBlob(_columnIndexOfInput)
                        _tmpInput = u_2.p(_tmp_)
                        val _tmpOutput: Data
                        val _tmp__: ByteArray
                        _tmp__ = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = u_2.p(_tmp__)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int
                        val _tmp__tmpRunAttemptCount: Long
                        _tmp__tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount)
                        _tmpRunAttemptCount = _tmp__tmpRunAttemptCount.toInt()
                        val _tmpBackoffPolicy: Int
                        val _tmp_tmpBackoffPolicy: Long
                        _tmp_tmpBackoffPolicy = _stmt.getLong(_columnIndexOfBackoffPolicy)
                        _tmpBackoffPolicy = _tmp_tmpBackoffPolicy.toInt()
                        val _tmpBackoffPolicy_: bb.a_2 =
                            bp.g_2.x(_tmpBackoffPolicy)
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        val _tmp__tmpRunInForeground: Int
                        val _tmp_tmpRunInForeground: Long
                        _tmp_tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground)
                        _tmp__tmpRunInForeground = _tmp_tmpRunInForeground.toInt()
                        // Stored flags become Boolean by treating any nonzero value as true, so 0
                        // gives false and 1 or 2 give true.
                        _tmpRunInForeground = _tmp__tmpRunInForeground != 0
                        val _tmpOutOfQuotaPolicy: Int
                        val _tmp__tmpOutOfQuotaPolicy: Long
                        _tmp__tmpOutOfQuotaPolicy = _stmt.getLong(_columnIndexOfOutOfQuotaPolicy)
                        _tmpOutOfQuotaPolicy = _tmp__tmpOutOfQuotaPolicy.toInt()
                        val _tmpOutOfQuotaPolicy_: e0_2 =
                            bp.g_2.z(_tmpOutOfQuotaPolicy)
                        val _tmpPeriodCount: Int
                        val _tmp__tmpPeriodCount: Long
                        _tmp__tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount)
                        _tmpPeriodCount = _tmp__tmpPeriodCount.toInt()
                        val _tmpGeneration: Int
                        val _tmp__tmpGeneration: Long
                        _tmp__tmpGeneration = _stmt.getLong(_columnIndexOfGeneration)
                        _tmpGeneration = _tmp__tmpGeneration.toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride =
                            _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        val _tmp__tmpNextScheduleTimeOverrideGeneration: Long
                        _tmp__tmpNextScheduleTimeOverrideGeneration =
                            _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration)
                        _tmpNextScheduleTimeOverrideGeneration =
                            _tmp__tmpNextScheduleTimeOverrideGeneration.toInt()
                        val _tmpStopReason: Int
                        val _tmp__tmpStopReason: Long
                        _tmp__tmpStopReason = _stmt.getLong(_columnIndexOfStopReason)
                        _tmpStopReason = _tmp__tmpStopReason.toInt()
                        // trace_tag is the only string column here that is checked for NULL, and a
                        // NULL value gives a null tag.
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.D(_columnIndexOfTraceTag)
                        }
                        // backoff_on_system_interruptions keeps three outcomes: NULL stays null, 0
                        // becomes false, and any other value becomes true.
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmp_tmpBackoffOnSystemInterruptions: Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_tmpBackoffOnSystemInterruptions = null
                        } else {
                            val _tmp__tmpBackoffOnSystemInterruptions: Int
                            val _tmp__tmpBackoffOnSystemInterruptions_: Long
                            _tmp__tmpBackoffOnSystemInterruptions_ =
                                _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions)
                            _tmp__tmpBackoffOnSystemInterruptions =
                                _tmp__tmpBackoffOnSystemInterruptions_.toInt()
                            _tmp_tmpBackoffOnSystemInterruptions = _tmp__tmpBackoffOnSystemInterruptions
                        }
                        val _result_: Boolean
                        if (_tmp_tmpBackoffOnSystemInterruptions != null) {
                            _result_ = _tmp_tmpBackoffOnSystemInterruptions != 0
                            _tmpBackoffOnSystemInterruptions = _result_
                        } else {
                            _tmpBackoffOnSystemInterruptions = null
                        }
                        val _tmpRequiredNetworkType: Int
                        val _tmp__tmpRequiredNetworkType: Long
                        _tmp__tmpRequiredNetworkType = _stmt.getLong(_columnIndexOfRequiredNetworkType)
                        _tmpRequiredNetworkType = _tmp__tmpRequiredNetworkType.toInt()
                        val _tmpRequiredNetworkType_: x_2 =
                            bp.g_2.y(_tmpRequiredNetworkType)
                        // The network request blob goes through bp.g_2.J, separately from the
                        // network type read above, and both end up in the constraints object
                        // below.
                        val _tmpRequiredNetworkRequest: kb.g_2
                        val _tmp_tmpRequiredNetworkRequest: ByteArray
                        _tmp_tmpRequiredNetworkRequest = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                        _tmpRequiredNetworkRequest =
                            bp.g_2.J(_tmp_tmpRequiredNetworkRequest)
                        val _tmpRequiresCharging: Boolean
                        val _tmp_tmpRequiresCharging: Int
                        val _tmp_tmpRequiresCharging_: Long
                        _tmp_tmpRequiresCharging_ = _stmt.getLong(_columnIndexOfRequiresCharging)
                        _tmp_tmpRequiresCharging = _tmp_tmpRequiresCharging_.toInt()
                        _tmpRequiresCharging = _tmp_tmpRequiresCharging != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_tmpRequiresDeviceIdle: Int
                        val _tmp_tmpRequiresDeviceIdle_: Long
                        _tmp_tmpRequiresDeviceIdle_ = _stmt.getLong(_columnIndexOfRequiresDeviceIdle)
                        _tmp_tmpRequiresDeviceIdle = _tmp_tmpRequiresDeviceIdle_.toInt()
                        _tmpRequiresDeviceIdle = _tmp_tmpRequiresDeviceIdle != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_tmpRequiresBatteryNotLow: Int
                        val _tmp_tmpRequiresBatteryNotLow_: Long
                        _tmp_tmpRequiresBatteryNotLow_ =
                            _stmt.getLong(_columnIndexOfRequiresBatteryNotLow)
                        _tmp_tmpRequiresBatteryNotLow = _tmp_tmpRequiresBatteryNotLow_.toInt()
                        _tmpRequiresBatteryNotLow = _tmp_tmpRequiresBatteryNotLow != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_tmpRequiresStorageNotLow: Int
                        val _tmp_tmpRequiresStorageNotLow_: Long
                        _tmp_tmpRequiresStorageNotLow_ =
                            _stmt.getLong(_columnIndexOfRequiresStorageNotLow)
                        _tmp_tmpRequiresStorageNotLow = _tmp_tmpRequiresStorageNotLow_.toInt()
                        _tmpRequiresStorageNotLow = _tmp_tmpRequiresStorageNotLow != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay =
                            _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmp_tmpContentUriTriggers: ByteArray
                        _tmp_tmpContentUriTriggers = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        val _tmpContentUriTriggers =
                            bp.g_2.d(_tmp_tmpContentUriTriggers)
                        // The nine constraint columns are grouped into one bb.e_2, which is passed
                        // to p_2 instead of separate fields. Its arguments are positional, so
                        // their order has to follow bb.e_2's parameter order.
                        val _tmpConstraints: bb.e_2 = bb.e_2(
                            _tmpRequiredNetworkRequest,
                            _tmpRequiredNetworkType_,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpTriggerContentUpdateDelay,
                            _tmpTriggerMaxContentDelay,
                            _tmpContentUriTriggers,
                        )
                        // p_2 also takes positional arguments, with the constraints tenth, right
                        // after the flex duration. Adding or moving a workspec column means
                        // changing the reads above and this argument list together.
                        _result = p_2(
                            _tmpId,
                            _tmpState_,
                            _tmpWorkerClassName,
                            _tmpInputMergerClassName,
                            _tmpInput,
                            _tmpOutput,
                            _tmpInitialDelay,
                            _tmpIntervalDuration,
                            _tmpFlexDuration,
                            _tmpConstraints,
                            _tmpRunAttemptCount,
                            _tmpBackoffPolicy_,
                            _tmpBackoffDelayDuration,
                            _tmpLastEnqueueTime,
                            _tmpMinimumRetentionDuration,
                            _tmpScheduleRequestedAt,
                            _tmpRunInForeground,
                            _tmpOutOfQuotaPolicy_,
                            _tmpPeriodCount,
                            _tmpGeneration,
                            _tmpNextScheduleTimeOverride,
                            _tmpNextScheduleTimeOverrideGeneration,
                            _tmpStopReason,
                            _tmpTraceTag,
                            _tmpBackoffOnSystemInterruptions,
                        )
                    } else {
                        // A missing id gives null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 16 reads only the state of the work id in argument. Null comes back both
            // when the id is missing and when state is NULL. Otherwise the Int goes through
            // bp.g_2.A to become h0_2.
            16 -> {
                input as ka.a_2
                val _sql: String = "SELECT state FROM workspec WHERE id=?"
                val _stmt: ka.c_2 = input.S(_sql)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: h0_2?
                    if (_stmt.O()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            val _tmp_: Long
                            _tmp_ = _stmt.getLong(0)
                            _tmp = _tmp_.toInt()
                        }
                        if (_tmp == null) {
                            _result = null
                        } else {
                            _result = bp.g_2.A(_tmp)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 17 returns the ids of work that carries the name in argument and whose
            // state is not 2, 3 or 5. A name with no such work gives an empty list.
            17 -> {
                input as ka.a_2
                val _trimmed: String = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: MutableList<String> = mutableListOf<String>()
                    while (_stmt.O()) {
                        val _item: String
                        _item = _stmt.D(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 18 sets state to 5 for the work id in argument and sets stop_reason to 1
            // when the earlier state was 1, or to -256 otherwise. SQL evaluates every SET
            // expression against the row as it was before the update, so the CASE sees the old
            // state even though state=5 is written in the same statement.
            18 -> {
                input as ka.a_2
                val _trimmed: String = "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                    // bp.e_2.l is called on the database after the update runs and before finally
                    // closes the statement, and its value is this branch's result.
                    return bp.e_2.l(input)
                } finally {
                    _stmt.close()
                }
            }

            // Selector 19 resets run_attempt_count to 0 for the work id in argument, so 4 becomes
            // 0. Like selectors 18 and 22, it returns the value of bp.e_2.l.
            19 -> {
                input as ka.a_2
                val _trimmed: String = "UPDATE workspec SET run_attempt_count=0 WHERE id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                    return bp.e_2.l(input)
                } finally {
                    _stmt.close()
                }
            }

            // Selector 20 adds one to period_count, so 3 becomes 4. Unlike selectors 18, 19 and
            // 22, it returns Unit and does not call bp.e_2.l.
            20 -> {
                input as ka.a_2
                val _trimmed: String = "UPDATE workspec SET period_count=period_count+1 WHERE id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Selector 21 collects the output Data of every prerequisite of the work id in
            // argument, found through the dependency table. Work with no prerequisites gives an
            // empty list, and with no ORDER BY the order is not fixed.
            21 -> {
                input as ka.a_2
                val _sql: String = "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)"
                val _stmt: ka.c_2 = input.S(_sql)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: MutableList<Data> = mutableListOf<Data>()
                    while (_stmt.O()) {
                        val _item: Data
                        val _tmp: ByteArray
                        _tmp = _stmt.getBlob(0)
                        // Each output blob is turned into Data through u_2.p, the same call
                        // selector 15 uses for input and output.
                        _item = u_2.p(_tmp)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 22 adds one to run_attempt_count, so 2 becomes 3, and then returns the
            // result of bp.e_2.l.
            22 -> {
                input as ka.a_2
                val _trimmed: String = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                    return bp.e_2.l(input)
                } finally {
                    _stmt.close()
                }
            }

            // Selector 23 removes the workspec row for argument and touches only that table.
            // Selectors 12, 14 and 26 delete the SystemIdInfo, WorkProgress and worktag rows
            // separately.
            23 -> {
                input as ka.a_2
                val _sql: String = "DELETE FROM workspec WHERE id=?"
                val _stmt: ka.c_2 = input.S(_sql)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Selector 24 returns one n_2 for each workspec row that carries the name in argument,
            // whatever its state, unlike selector 17, which filters by state.
            24 -> {
                input as ka.a_2
                val _sql: String = "SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                val _stmt: ka.c_2 = input.S(_sql)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: MutableList<n_2> = mutableListOf<n_2>()
                    while (_stmt.O()) {
                        // Columns are read by position, so the SELECT has to keep id first and
                        // state second.
                        val _itemText: String = _stmt.D(0)
                        val _itemState: h0_2 = bp.g_2.A(_stmt.getLong(1).toInt())
                        // n_2 is built empty and then filled through its fields a and b.
                        val _item = n_2()
                        _item.a = _itemText
                        _item.b = _itemState
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 25 lists the tags of the work id in argument. DISTINCT means a tag stored
            // twice appears only once.
            25 -> {
                input as ka.a_2
                val _trimmed: String = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    val _result: MutableList<String> = mutableListOf<String>()
                    while (_stmt.O()) {
                        val _item: String
                        _item = _stmt.D(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Selector 26 deletes every tag of the work id in argument and returns Unit.
            26 -> {
                input as ka.a_2
                val _trimmed: String = "DELETE FROM worktag WHERE work_spec_id=?"
                val _stmt: ka.c_2 = input.S(_trimmed)
                try {
                    var _argIndex_: Int = 1
                    _stmt.n(_argIndex_, argument!!)
                    _stmt.O()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            // Selector 27 casts input to p4.a0_2, then calls y_2.c with argument and after that
            // y_2.f with 5, in that order. argument!! throws before either call when argument is
            // null.
            27 -> {
                val receiver = input as p4.a0_2
                y_2.c(receiver, argument!!)
                y_2.f(receiver, 5)
                return Unit
            }

            // Selector 28 needs a WorkDatabase as input, not the ka.a_2 that the SQL branches use.
            28 -> {
                val database = input as WorkDatabase
                // Reads the rows for the tag, then maps them to WorkInfo.
                return androidx.work.impl.model.WorkSpec.WORK_INFO_MAPPER.apply(
                    database.workSpecDao().getWorkStatusPojoForTag(argument!!)
                )
            }

            else -> {
                // Every selector not listed above, such as 29 or -1, lands here and needs a
                // UnifiedSearchOverall.
                val overall = input as UnifiedSearchOverall
                // The safe call guards only against a null ocs. data!! then throws
                // NullPointerException when either ocs or its data is null, and argument!! does
                // the same for a null argument.
                val data = overall.ocs?.data
                return AppUtils.toSearchResult(data!!, argument!!)
            }
        }
    }
}
