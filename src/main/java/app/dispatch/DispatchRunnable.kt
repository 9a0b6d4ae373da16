/*
 * Runs one of twenty-nine actions picked by caseCode each time a() is called, taking its inputs
 * from three untyped arguments. Each branch casts arg0, arg1 and arg2 to the types it expects, so
 * a caseCode paired with arguments of other types fails with ClassCastException before any work is
 * done. The branches release a generation-tagged count, apply an update to named background work,
 * record worker progress, update UI state holders, open date pickers and resume queued
 * bring-into-view requests. Most branches end by returning Unit; case 18 returns null and case 23
 * returns true.
 */
package app.dispatch

import android.app.DatePickerDialog
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.work.Data
import androidx.work.impl.model.WorkProgress
import app.mail.DatePickerListener
import kotlin.jvm.internal.w_2

/**
 * The meaning of arg0, arg1 and arg2 depends entirely on caseCode, and the constructor checks none
 * of them.
 */
class DispatchRunnable(
    val arg0:        Any?,
    val arg1:        Any?,
    val arg2:        Any?,
    val caseCode:    Int,
) : dm.a_2 {
    /**
     * Any caseCode without its own branch, including negative values and values above 28, runs the
     * else branch.
     */
    override fun a(): Any? {
        when (caseCode) {

            0 -> {
                val runnable = arg0 as ChatSession
                val id = arg1 as androidx.lifecycle.o1_2
                val extraTasks = arg2 as w_2
                // The session is closed before the counter changes, so the count drops only after
                // the close call has returned.
                runnable.close()
                val value = id.Z as GenerationCounter
                // Drop one count while the generation kept in bits 27-30 still matches.
                while (true) {
                    val gen = value.get()
                    val oldGeneration = gen ushr 27 and 0xF
                    // Worked example: gen = (3 shl 27) + 5 gives oldGeneration 3; if extraTasks.s
                    // is 3 the new value is gen - 1, so the count goes from 5 to 4. With any other
                    // generation the same value is written back and nothing changes.
                    val newGeneration = if (oldGeneration == extraTasks.s) gen - 1 else gen
                    // compareAndSet fails if another thread changed the value between get and set,
                    // and the loop then rereads it, so no concurrent decrement is lost.
                    if (value.compareAndSet(gen, newGeneration)) {
                        break
                    }
                }
                return Unit

            }

            1 -> {
                val runnable = arg0 as cb.s_2
                val id = arg1 as String
                val extraTasks = arg2 as bb.m0_2
                val workDatabase = runnable.k_2
                val workSpecDao = workDatabase.x()
                // The name in id can match several entries, and more than one means a chain of
                // work, which this update path rejects.
                val workSpecIdAndStates = workSpecDao.f(id)
                if (workSpecIdAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val workSpecIdAndState = ql.k.v0(workSpecIdAndStates) as jb.n_2?
                if (workSpecIdAndState == null) {
                    val workRequests = k0.k.G(extraTasks)
                    kb.b_2.a(
                        cb.n_2(runnable, id, bb.l.KEEP, workRequests, null)
                    )
                } else {
                    val workSpecId = workSpecIdAndState.a
                    val workSpec = workSpecDao.e(workSpecId)
                    if (workSpec == null) {
                        throw IllegalStateException(
                            w.x_2.d("WorkSpec with ", workSpecId, ", that matches a name \"", id, "\", wasn\'t found")
                        )
                    }
                    // When workSpec.c() is false the call throws with the fixed type-mismatch
                    // message, whatever the new request is.
                    if (!workSpec.c()) {
                        throw UnsupportedOperationException("Can\'t update OneTimeWorker to Periodic Worker. Update operation must preserve worker\'s type.")
                    }
                    // A cancelled entry is passed to workSpecDao.c, and the requests are then
                    // enqueued under the same name with KEEP, as in the empty case.
                    if (workSpecIdAndState.b == bb.h0_2.CANCELLED) {
                        workSpecDao.c(workSpecId)
                        val workRequests = k0.k.G(extraTasks)
                        kb.b_2.a(
                            cb.n_2(runnable, id, bb.l.KEEP, workRequests, null)
                        )
                    } else {
                        // The new spec takes its content from extraTasks.b but the id of the
                        // existing entry, so the update targets the same work.
                        val newWorkSpec = jb.p_2.b(
                            extraTasks.b, workSpecIdAndState.a, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430
                        )
                        val processor = runnable.n
                        val database = runnable.k_2
                        val configuration = runnable.j
                        val schedulers = runnable.m
                        val tags     = extraTasks.c
                        val workSpecId2 = newWorkSpec.a
                        val dao      = database.x()
                        val oldWorkSpec = dao.e(workSpecId2)
                        if (oldWorkSpec == null) {
                            throw IllegalArgumentException(m7.d_2.g("Worker with ", workSpecId2, " doesn\'t exist"))
                        }
                        // When oldWorkSpec.b.a() is true, nothing below runs and the branch
                        // returns Unit without changing anything.
                        if (!oldWorkSpec.b.a()) {
                            // xor is true only when exactly one of the two specs answers c() with
                            // true, so a change of worker type throws and a matching type goes on.
                            if (oldWorkSpec.c() xor newWorkSpec.c()) {
                                val s = if (oldWorkSpec.c()) "Periodic" else "OneTime"
                                val newSpec_s = if (newWorkSpec.c()) "Periodic" else "OneTime"
                                throw UnsupportedOperationException(
                                    a3.c_2.s(
                                        StringBuilder("Can\'t update ").append(s).append(" Worker to "),
                                        newSpec_s,
                                        " Worker. Update operation must preserve worker\'s type.",
                                    )
                                )
                            }
                            // The lookup runs under the lock on processor.k, so isEnqueued
                            // reflects one consistent view of the processor's work.
                            val isEnqueued = synchronized(processor.k) {
                                val work = processor.c(workSpecId2)
                                work != null
                            }
                            // When the processor holds no work for this id, each scheduler is
                            // given the id through c() before the database step runs.
                            if (!isEnqueued) {
                                val iterator = schedulers.iterator()
                                while (iterator.hasNext()) {
                                    // Every element of schedulers is cast, so a list holding any
                                    // other type throws partway through the loop.
                                    val scheduler = iterator.next() as cb.f_2
                                    scheduler.c(workSpecId2)
                                }
                            }
                            // The old spec, new spec, schedulers, tags and the enqueued flag are
                            // captured together and run through database.p as one step.
                            val attachment = cb.w_2(database, oldWorkSpec, newWorkSpec, schedulers, workSpecId2, tags, isEnqueued)
                            database.p(ai.b_2(4, attachment))
                            if (!isEnqueued) {
                                // The follow-up with configuration, database and schedulers runs
                                // only after the database step, and only for work the processor
                                // did not hold.
                                cb.i_2.b(configuration, database, schedulers)
                            }
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val callback     = arg0 as dm.c_2
                val viewState    = arg1 as cb.z_2
                val animator     = viewState.h0 as android.animation.ValueAnimator
                val pausedState  = arg2 as t2.u0_2<Any?>
                // The flag is flipped before the callback, so the callback gets the new value:
                // false becomes true, callback(true) runs, and the animator is paused.
                pausedState.value = !(pausedState.value as Boolean)
                val nextPaused   = pausedState.value as Boolean
                callback.invoke(nextPaused)
                if (pausedState.value as Boolean) animator.pause() else animator.resume()
            }

            3 -> {
                val ref              = arg0 as kotlin.jvm.internal.u_2
                val connectivityMgr  = arg1 as android.net.ConnectivityManager
                val callback         = arg2 as ac.g_2
                // ref.s gates the call. ConnectivityManager throws IllegalArgumentException when
                // asked to unregister a callback that is not registered.
                if (ref.s) {
                    bb.w_2.e().a(fb.l.a,
                        "NetworkRequestConstraintController unregister callback")
                    connectivityMgr.unregisterNetworkCallback(callback)
                }
            }

            4 -> {
                (arg0 as dm.c_2).invoke(arg1 as app.calendar.CalendarBookItem)
                (arg2 as t2.u0_2<Any?>).value = false
            }

            5 -> {
                (arg0 as dm.c_2).invoke(arg1 as app.calendar.CalendarEntry)
                (arg2 as t2.u0_2<Any?>).value = false
            }

            6 -> {
                val ctx = arg0 as android.content.Context
                val date = arg1 as java.time.LocalDate
                val showState = arg2 as t2.u0_2<Any?>
                // DatePickerDialog counts months from 0, so March (monthValue 3) is passed as 2.
                // The listener is given showState.
                android.app.DatePickerDialog(
                    ctx,
                    app.calendar.DateSetListener(1, showState),
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth,
                ).show()
            }

            7 -> {
                val unit = arg0 as String
                val recurrenceHolder = arg1 as t2.u0_2<Any?>
                val pickerShown = arg2 as t2.u0_2<Any?>
                val old = recurrenceHolder.value as app.calendar.RecurrenceRule
                // Only the unit of the rule changes; the picker flag is cleared after the new rule
                // is stored.
                recurrenceHolder.value = old.copy(unit)
                pickerShown.value = false
            }

            8 -> {
                (arg0 as dm.c_2).invoke(
                    (arg1 as app.calendar.CalendarEventDraft).copy(repeat = app.calendar.RepeatOption.NONE, endDate = null)
                )
                (arg2 as t2.u0_2<Any?>).value = false
            }

            9 -> {
                (arg0 as dm.c_2).invoke(
                    (arg1 as app.calendar.CalendarEventDraft).copy(status = arg2 as app.calendar.EventStatus)
                )
            }

            10 -> {
                (arg0 as dm.c_2).invoke(
                    (arg1 as app.calendar.CalendarEventDraft).copy(classification = arg2 as app.calendar.Visibility)
                )
            }

            11 -> {
                (arg0 as dm.c_2).invoke(
                    (arg1 as app.calendar.CalendarEventDraft).copy(repeat = arg2 as app.calendar.RepeatOption, endDate = null)
                )
            }

            12 -> {
                (arg0 as kotlin.jvm.functions.Function2<app.mail.ScheduleOption, Boolean, Unit>)
                    .invoke(arg1 as app.mail.ScheduleOption, true)
                (arg2 as t2.u0_2<Any?>).value = ""
            }

            13 -> {
                val cs = arg0 as pm.y_2
                val callback = arg1 as dm.c_2
                val sheetState = arg2 as p2.s3_2
                // callback(false) runs as soon as this call returns.
                pm.a0_2.y(cs, null, null, app.calendar.FolderLoadLambda(sheetState, null, 1), 3)
                callback.invoke(false)
            }

            14 -> {
                val pickerState = arg0 as androidx.compose.material3.DatePickerState
                val result = arg1 as t2.u0_2<Any?>
                val shown = arg2 as t2.u0_2<Any?>
                val state = pickerState as p2.a3_2
                // With no selection the result holder keeps its old value, but the picker is still
                // hidden.
                state.b()?.let { ms ->
                    val instant = java.time.Instant.ofEpochMilli(ms.toLong())
                    // The millis are formatted as an ISO-8601 instant in UTC.
                    result.value = java.time.format.DateTimeFormatter.ISO_INSTANT.format(instant)
                }
                shown.value = false
            }

            15 -> {
                val detail = arg0 as app.board.DeckBoardDetail?
                val viewModel = arg1 as app.board.BoardViewModel
                val session = arg2 as app.auth.AuthSession
                // A selected detail reloads only that board by its id; without one, the full list
                // of boards is loaded.
                if (detail != null) {
                    viewModel.loadBoard(session, detail.id)
                } else {
                    viewModel.loadBoards(session)
                }
                return Unit
            }

            16 -> {
                (arg0 as dm.a_2).a()
                (arg1 as dm.c_2).invoke((arg2 as app.files.ContextMenuEntry).action)
            }

            17 -> {
                (arg0 as dm.a_2).a()
                (arg1 as dm.c_2).invoke(arg2 as app.files.ItemAction)
            }

            18 -> {
                val processor = arg0 as kb.p_2
                val workId = arg1 as java.util.UUID
                val logger  = arg2 as Data
                val id = workId.toString()
                val log = bb.w_2.e()
                val tag = kb.p_2.c
                log.a(tag, "Updating progress for $workId ($logger)")
                val workDatabase = processor.a
                // workDatabase.b() is paired with workDatabase.f() in the finally block, so f runs
                // on every exit: the normal return, the early return for a non-running spec, and
                // the rethrow.
                workDatabase.b()
                try {
                    // A spec that is already gone means the worker finished before its progress
                    // call, which is reported with the fixed message.
                    val spec = workDatabase.x().e(id)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                        )
                    // Progress is stored only for RUNNING work. Any other state logs a warning,
                    // calls q() and returns null without writing.
                    val progress = if (spec.b == bb.h0_2.RUNNING) {
                        WorkProgress(id, logger)
                    } else {
                        bb.w_2.e().h(tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state.")
                        workDatabase.q()
                        return null
                    }
                    val dao = workDatabase.w()
                    af.g_2.B(
                        dao.a,
                        false,
                        true,
                        h2.l(13, dao, progress),
                    )
                    // q() is called only on the two paths that return normally, never on the
                    // exception path.
                    workDatabase.q()
                    return null
                } catch (t: Throwable) {
                    // The failure is logged and then rethrown unchanged, so the caller sees the
                    // original exception.
                    bb.w_2.e().d(tag, "Error updating Worker progress", t)
                    throw t
                } finally {
                    workDatabase.f()
                }
            }

            19 -> {
                (arg0 as dm.c_2).invoke((arg2 as t2.u0_2<Any?>).value as app.mail.MailSearchParams)
                (arg1 as dm.a_2).a()
            }

            20 -> {
                (arg0 as dm.c_2).invoke(arg1 as app.mail.MailMailbox)
                (arg2 as dm.a_2).a()
            }

            21 -> {
                (arg0 as dm.c_2).invoke(arg1 as app.mail.MailSendLaterOption)
                (arg2 as dm.a_2).a()
            }

            22 -> {
                val dateTime  = arg0 as java.time.LocalDateTime
                val ctx       = arg1 as android.content.Context
                val callback  = arg2 as dm.c_2
                val date = dateTime.toLocalDate()
                DatePickerDialog(
                    ctx,
                    DatePickerListener(1, ctx, callback as (String) -> Unit, dateTime),
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth,
                ).show()
            }

            23 -> {
                val state    = arg0 as dm.a_2
                val compose  = arg1 as t2.u0_2<Any?>
                val viewModel = arg2 as app.mail.ComposeViewModel
                // All four flags are read from the same state value before any of them is changed.
                val receiptOpen  = (compose.value as app.mail.MailComposeUiState).receiptOpen
                val htmlOpen     = (compose.value as app.mail.MailComposeUiState).htmlOpen
                val secureOpen   = (compose.value as app.mail.MailComposeUiState).secureOpen
                val emojiOpen    = (compose.value as app.mail.MailComposeUiState).emojiOpen
                // Only the first open panel closes, in the order receipt, html, secure, emoji. If
                // html and emoji are both open, one call closes html and a second call closes
                // emoji. a() runs only when none are open.
                when {
                    receiptOpen -> viewModel.setReceiptOpen(false)
                    htmlOpen    -> viewModel.setHtmlOpen(false)
                    secureOpen  -> viewModel.setSecureOpen(false)
                    emojiOpen   -> viewModel.closeEmojiPicker()
                    else        -> state.a()
                }
                // The branch always returns true, whichever path runs.
                return true
            }

            24 -> {
                val pickerState = arg0 as androidx.compose.material3.DatePickerState
                val callback    = arg1 as dm.c_2
                val showState   = arg2 as t2.u0_2<Any?>
                val ms = (pickerState as p2.a3_2).b()
                if (ms != null) {
                    // Picker millis mark UTC midnight, so the day is read in UTC and does not
                    // depend on the device's time zone.
                    val localDate = java.time.Instant.ofEpochMilli(ms.toLong())
                        .atZone(java.time.ZoneOffset.UTC).toLocalDate()
                    callback.invoke(localDate)
                }
                // The picker is hidden whether or not a date was chosen; the callback runs only
                // when a date was chosen.
                showState.value = false
            }

            25 -> {
                val viewModel   = arg0 as app.mail.MailViewModel
                val authSession = arg1 as app.auth.AuthSession
                val callback    = arg2 as dm.c_2
                val uiState = viewModel.uiState
                val emptyList = emptyList<Any?>()
                // The state is reset to loading with the default folder and empty lists before
                // reload, so the previous account's data is no longer in the state when the reload
                // starts.
                uiState.k(null, (uiState.value as app.mail.MailUiState).copy(
                    isLoading = true,
                    folders = app.mail.MailFolders.defaultFolder,
                    conversations = emptyList,
                    selectedConversation = null,
                    searchQuery = "",
                    searchParams = app.mail.MailSearchParams(),
                    errorMessage = null,
                    openedMessage = null,
                    searchResults = emptyList,
                    pendingAction = null,
                ))
                viewModel.reload(authSession)
                // callback(false) is called right after reload is started.
                callback.invoke(false)
            }

            26 -> {
                (arg0 as dm.c_2).invoke((arg1 as app.mail.MailMailbox).id)
                (arg2 as t2.u0_2<Any?>).value = false
            }

            27 -> {
                val viewModel   = arg0 as app.talk.RoomViewModel
                val authSession = arg1 as app.auth.AuthSession
                val inputState  = arg2 as t2.u0_2<Any?>
                val text = inputState.value as String
                val token = (viewModel.uiState.value as app.talk.TalkUiState).selectedRoomToken
                // Nothing is sent without a selected room or when C0 leaves the text empty; the
                // input is cleared in every case.
                if (token != null) {
                    // The coroutine gets the cleaned text, the room token and the session.
                    val trimmed = mm.l.C0(text).toString()
                    if (trimmed.isNotEmpty()) {
                        pm.a0_2.y(
                            androidx.lifecycle.f1_2.i(viewModel),
                            xm.d_2.Y,
                            null,
                            app.talk.RoomSyncCoroutine(trimmed, viewModel, authSession, token, null),
                            2,
                        )
                    }
                }
                inputState.value = ""
            }

            28 -> {
                val callback      = arg0 as dm.c_2
                val message       = arg1 as app.talk.TalkMessage
                val contextMsg    = arg2 as t2.u0_2<Any?>
                // The context message holder is cleared only after the callback has received the
                // message.
                callback.invoke(message)
                contextMsg.value = null
            }

            else -> {
                val arg0Lob = arg0 as m1.c0_2
                val callState = arg1 as m1.r3_2
                val pos = arg2 as BringIntoViewSpec
                val result: Unit
                // Requests are processed from the end of the vector, so the most recently added
                // request is checked first.
                val queue = arg0Lob.s0
                // Resume queued requests from the end while their bounds are null or already in view.
                while (true) {
                    val vector = queue.a
                    var size = vector.Y
                    // An empty queue ends the loop before any element is read.
                    if (size == 0) break
                    if (size == 0) {
                        throw java.util.NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.s[size] as m1.b0_2).a.a() as n3.b_2?
                    if (bounds != null && !m1.c0_2.O0(arg0Lob, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val requests = queue.a
                    val dropped = requests.k(requests.Y - 1) as m1.b0_2
                    // The removed request's continuation is resumed with success, so whatever was
                    // waiting on it continues.
                    dropped.b.resumeWith(Result.success(Unit))
                }
                // t0 is cleared once the bounds from r0 are present and O0 accepts them; otherwise
                // it stays set.
                if (arg0Lob.t0) {
                    val bounds = arg0Lob.r0.a() as n3.b_2?
                    if (bounds != null && m1.c0_2.O0(arg0Lob, bounds, 0L, 0L, 3)) {
                        arg0Lob.t0 = false
                    }
                }
                result = Unit
                // The value from N0 for this spec is stored in callState.e before the branch
                // returns Unit.
                callState.e = m1.c0_2.N0(arg0Lob, pos, 0L)
                return result
            }
        }
        return Unit
    }
}
