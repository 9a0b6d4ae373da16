/*
 * Bundles six untyped captured values and a selector s into one no-argument function object, so
 * several unrelated UI callbacks share one class. Calling a() picks the branch for s, casts the
 * captures to that branch's types and runs it: syncing a saveable-state holder, confirming a date
 * and then a time, saving a board card, toggling voice recording, starting a call after a
 * permission check, showing a biometric prompt, or handling a menu section tap. Branch 0 is built
 * by e() in l.kt whenever its inputs change. The captured state objects are read and written in
 * place, so each call acts on their current values.
 */
package e3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.material3.DatePickerState
import androidx.core.content.ContextCompat
import androidx.lifecycle.f1_2
import androidx.lifecycle.y0_2


import app.auth.AuthSession as Account
import app.auth.AppLockStore as AuthStore

import app.board.BoardViewModel
import app.board.CardModel as Card

import app.talk.call.CallLauncher
import app.talk.call.TalkNativeCallContext as CallRequest

import app.ui.listeners.c0_2
import app.ui.listeners.x_2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

import app.talk.TalkUiState as ChatUiState
import app.talk.RoomViewModel as ChatViewModel
import app.talk.VoiceRecorder

import oe.o_2

import app.compose.content.a3_2
import app.compose.content.ca_2

import app.main.AppMenuTab as Section
import app.main.BiometricAuthCallback as UnlockCallback
import app.main.isCalendarSelected as isCalendarShown
import app.main.isFilesSelected as isFilesShown
import app.main.isMailSelected as isMailShown
import app.main.pendingSection

import t2.a1_2
import t2.n2
import t2.u0_2

/**
 * Each branch of a() casts X, Y, Z, e0, f0 and g0 to the values it needs, chosen by s, and always
 * returns Unit.
 */
class a_2(
    @JvmField val X: Any?,
    @JvmField val Y: Any?,
    @JvmField val Z: Any?,
    @JvmField val e0: Any?,
    @JvmField val f0: Any?,
    @JvmField val g0: Any?,
    @JvmField val s: Int,
) : dm.a_2 {
    /**
     * The cast order in each branch must match the argument order used when the object was built,
     * or the call fails with ClassCastException.
     */
    override fun a(): Any {
        when (s) {
            // Copies the latest saver, registry, key, value and inputs into the holder, and redoes
            // its registration only when the registry or the key changed.
            0 -> {
                val node = X as b_2
                val savedSaver = Y as k
                val registry = Z as g_2?
                val key = e0 as String
                val args = g0 as Array<Any?>

                var forceNewContent = false
                // The registry is compared by reference, so an equal but distinct registry
                // instance still counts as a change.
                if (node.X !== registry) {
                    node.X = registry
                    forceNewContent = true
                }
                if (node.Y != key) {
                    node.Y = key
                    forceNewContent = true
                }
                // Saver, value and inputs are refreshed on every call, even when no new
                // registration is forced.
                node.s = savedSaver
                node.Z = f0
                node.e0 = args
                // An existing entry in f0 is kept while the registry and key stay the same; after
                // a change it is released through U(), cleared, and node.a() is called again.
                if (node.f0 != null && forceNewContent) {
                    (node.f0 as t9.h_2).U()
                    node.f0 = null
                    node.a()
                }
                return Unit
            }
            // Confirms in two steps: the first call stores the picked day and switches to time
            // mode, and the next call combines that day with the picked hour and minute.
            1 -> {
                val state = X as ca_2
                val today = Y as ZonedDateTime
                val onDateSelected = Z as dm.c_2
                val datePickerState = e0 as DatePickerState
                val pickingTime = f0 as u0_2<Any?>
                val selectedDate = g0 as u0_2<Any?>

                if (pickingTime.value as Boolean) {
                    // state.g() and state.c() are passed as hour and minute, and LocalTime.of
                    // throws if they fall outside 0–23 and 0–59.
                    val time = java.time.LocalTime.of(state.g(), state.c())
                    // If no day was stored, the current date is used.
                    val date = selectedDate.value as LocalDate? ?: LocalDate.now()

                    val datetime = ZonedDateTime.of(
                        date,
                        time,
                        ZoneId.systemDefault()
                    )
                    // Only strictly later moments reach the callback. For example, with today at
                    // 10:00 and 09:30 chosen on the same day, nothing happens and time mode stays
                    // on.
                    if (datetime.isAfter(today)) {
                        onDateSelected.invoke(datetime)
                    }
                } else {
                    // When b() gives null, neither state changes and the picker stays in date
                    // mode.
                    val instantDatePicker = (datePickerState as a3_2).b()
                    instantDatePicker?.let { ms ->
                        // Convert Unix timestamp in milliseconds to LocalDate
                        selectedDate.value =
                            Instant.ofEpochMilli(ms.toLong())
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                        // Switch to time picker mode
                        pickingTime.value = true
                    }
                }
                return Unit
            }
            // Sends a PUT to /cards/{id} under the board API base URL for this session, with the
            // card fields as the body; the result of the request is not used here.
            2 -> {
                val taskCard = X as BoardViewModel
                val calendarItem = Y as app.auth.AuthSession
                val onSuccess = Z as Card
                val title = e0 as String
                val description = f0 as String
                val completionDate = g0 as String?

                taskCard.boardApi.requestJson(
                    calendarItem,
                    "PUT", taskCard.boardApi.buildApiBaseUrl(calendarItem) + "/cards/${onSuccess.id}",
                    vo.c_2().apply {
                        val label = "plain";
                        // Title and description are trimmed, while order and stackId are copied
                        // unchanged from the existing card.
                        r(title.trim(), "title")
                        r(label, "type")
                        // The owner falls back to username when davUserId is null.
                        r(calendarItem.davUserId ?: calendarItem.username, "owner")
                        r(description.trim(), "description")
                        r(onSuccess.order, "order")
                        r(onSuccess.stackId, "stackId")
                        // A null completionDate sends vo.c_2.c as the duedate value.
                        r(completionDate ?: vo.c_2.c, "duedate")
                    },
                )
                return Unit
            }
            // Toggles voice recording. A press while recording stops it and sends the file to the
            // selected room; otherwise recording starts if the microphone permission is held, and
            // the permission is requested if not.
            3 -> {
                val model = X as VoiceRecorder
                val route = Y as ChatViewModel
                val account = Z as Account
                val context = e0 as Context
                val navController = f0 as d.j_2
                val isRecording = g0 as u0_2<Any?>

                if (isRecording.value as Boolean) {
                    val file = model.stopRecording(false)
                    // The flag is cleared even when stopRecording returns no file.
                    isRecording.value = false

                    // The send is launched on the view model's scope only when there is both a
                    // file and a selected room token; otherwise nothing is sent.
                    file?.let { f ->
                        (route.uiState.value as ChatUiState).selectedRoomToken?.let { id ->
                            pm.a0_2.y(
                                f1_2.i(route),
                                xm.d_2.Y,
                                null,
                                y0_2(
                                    route, f, account, id,
                                    null, 9
                                ),
                                2,
                            )
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Any exception from startRecording is swallowed, and isRecording then
                        // mirrors whether model.recorder is non-null.
                        runCatching {
                            model.startRecording()
                        }
                        isRecording.value = model.recorder != null
                    } else {
                        // Without the permission, O() is called with its name and recording does
                        // not start on this press.
                        navController.O(Manifest.permission.RECORD_AUDIO)
                    }
                }
                return Unit
            }
            // Starts a call in the selected room when every permission in audioPermissions is
            // granted; otherwise it keeps the call request and asks only for the missing
            // permissions.
            4 -> {
                val audioPermissions = X as Array<String>
                val context = Y as Context
                val account = Z as Account
                val navController = e0 as d.j_2
                val audioRecordMessage: n2<*> = f0 as u0_2<Any?>
                val isRecording = g0 as u0_2<Any?>

                val message = (audioRecordMessage.value as ChatUiState).selectedRoom

                // With no selected room, the branch does nothing.
                message?.let { audioRecordResult ->
                    val recordType = audioRecordResult.type

                    // The call counts as one-to-one for room type 1 or 3; type 2, for example,
                    // gives false.
                    val recordMessage = CallRequest(
                        audioRecordResult.token,
                        audioRecordResult.displayName,
                        recordType == 1 || recordType == 3,
                        audioRecordResult.hasCall,
                    )

                    // Collects only the permissions not yet granted, so an empty audioPermissions
                    // array counts as all granted.
                    val nonGranted = mutableListOf<String>().apply {
                        for (permission in audioPermissions) {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    permission
                                ) != PackageManager.PERMISSION_GRANTED
                            ) add(
                                permission
                            )
                        }
                    }

                    if (nonGranted.isEmpty()) {
                        CallLauncher.startCall(
                            context,
                            account,
                            recordMessage,
                            recordMessage.isOneToOne,
                            false,
                        )
                    } else {
                        // The pending CallRequest is stored in isRecording before the missing
                        // permissions are requested.
                        isRecording.value = recordMessage
                        navController.O(
                            nonGranted
                                .toTypedArray(),
                        )
                    }
                }

                return Unit
            }
            5 -> {
                val biometricError = X as androidx.compose.runtime.MutableState<String?>
                val biometricPrompt = Y as x_2?
                val context = Z as Context
                val account = e0 as AuthStore
                val onSuccess = f0 as () -> Unit
                val onAuthError = g0 as () -> Unit

                // Clears any previous error before each attempt.
                biometricError.value = null

                // With no prompt available, a fixed error message is set and nothing is shown.
                if (biometricPrompt == null) {
                    biometricError.value = "Биометрия недоступна на этом устройстве"
                } else {
                    // Callbacks from the prompt run on the context's main executor.
                    val executor = ContextCompat.getMainExecutor(context)

                    c0_2(
                        biometricPrompt,
                        executor,
                        UnlockCallback(
                            account,
                            onSuccess,
                            onAuthError,
                            biometricError,
                        ),
                    ).a(
                        o_2(2).apply {
                            c = "Биометрия"
                            d = "Подтвердите отпечаток пальца для защиты приложения"
                            e = "Отмена"
                            b = 255
                        }
                            .b(),
                        null,
                    )
                }
                return Unit
            }
            else -> {
                // Handles a menu tap: Mail, Calendar and Files each flip their own flag, Tasks
                // raises a counter by one, and any other section replaces action with the pending
                // section.
                val action = X as u0_2<Any?>
                val selectedItem = Y as androidx.compose.runtime.MutableState<Boolean>
                val isExpanded = Z as androidx.compose.runtime.MutableState<Boolean>
                val showDatePicker = e0 as androidx.compose.runtime.MutableState<Boolean>
                val showTimePicker = f0 as a1_2
                val actionSelected = g0 as androidx.compose.runtime.MutableState<Section?>

                when (action.value as Section) {
                    Section.Mail -> {
                        selectedItem.value = !isMailShown(selectedItem)
                    }

                    Section.Calendar -> {
                        isExpanded.value = !isCalendarShown(isExpanded)
                    }

                    Section.Files -> {
                        showDatePicker.value = !isFilesShown(showDatePicker)
                    }

                    // Reads the counter with w() and writes it back plus one with x().
                    Section.Tasks -> showTimePicker.x(showTimePicker.w() + 1)
                    else -> {
                        // When pendingSection returns null, action keeps its current value.
                        pendingSection(actionSelected)?.let { action.value = it }
                    }
                }

                return Unit
            }
        }
    }
}
