/*
 * Runs one of many small actions from a single callback: a() switches on kind and casts first and
 * second to the types that branch expects, so a caller storing the wrong types gets a
 * ClassCastException only when a() runs. The actions include launching input or recording
 * coroutines, writing chat text, clearing lock prefs, scanning a packed slot array, building a
 * datastore path, returning picked participants to an Activity, testing camera use cases and
 * updating session password and loading flags. Most branches return Unit. Kinds 0, 10, 12 and 15
 * return a Boolean, a File, a Boolean and a nullable base, and kinds 6 and 9 return the object
 * they create.
 */
package app.session2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioRecord
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.compose.ui.platform.UriHandler
import app.talk.state.ChatController
import chat.ChatSession
import app.ui4.TextFieldHost
import j0.i2_2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.compose.content.ka_2
import recording.AudioCaptureObserver
import ru.pelrotra.talk.contacts.ContactsActivity
import auth.SessionViewModel
import app.auth.AppLockPrefs
import t2.n1_2
import t2.n2
import camera.t1_2
import camera.u1_2
import java.io.File

// Merged callbacks; [kind] picks the action, [first] and [second] hold its inputs.
class ActionRunner(val kind: Int, val first: Any?, val second: Any?) : dm.a_2 {

    /**
     * The holder argument is not used; only link and handler are kept, as kind 16.
     */
    constructor(holder: y1.h1_2, link: s4.e_2, handler: UriHandler) : this(16, link, handler)

    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        // Any kind outside 0 to 18 falls to the else branch.
        return when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val state = second as ka_2
                // Returns true as soon as the launch is queued, not after InputDispatchCoroutine
                // has run; kind 0 there means MutatePriority.Default.
                scope.launch(block = InputDispatchCoroutine(state, 0))
                true
            }
            1 -> {
                val session = first as ChatSession
                val text = second as String
                session.inputText.f(text)
                Unit
            }
            2 -> {
                val controller = first as ChatController
                val text = second as String
                controller.inputText().f(text)
                // The text is written before the change flag is set.
                controller.inputChanged.i(true)
                Unit
            }
            3 -> {
                val controller = first as ChatController
                val context = second as Context
                val recorder = controller.audioRecorder()
                // A new AudioRecord is built only when none exists or its state is 0, and only
                // when the RECORD_AUDIO check returns 0.
                val existing = recorder.audioRecord as AudioRecord?
                if ((existing == null || existing.state == 0) &&
                    t5.c_2.a(context, "android.permission.RECORD_AUDIO") == 0
                ) {
                    Log.d("p", "AudioRecorder init")
                    // The arguments are the audio source, a sample rate of 8000 Hz, the channel
                    // config, the encoding and the recorder's own buffer size.
                    recorder.audioRecord = AudioRecord(1, 8000, 16, 2, recorder.bufferSize)
                }
                Log.d("p", "AudioRecorder started")
                // If no record could be built, the branch ends here, so isRecording and scope stay
                // as they were.
                val record = recorder.audioRecord as AudioRecord? ?: return Unit
                record.startRecording()
                recorder.isRecording = true
                // Each start creates its own MainScope and stores it in recorder.scope, which
                // replaces any earlier reference.
                val scope = MainScope()
                scope.launch(block = AudioCaptureObserver(recorder, null, 1))
                recorder.scope = scope
                Unit
            }
            4 -> {
                val factory = first as AppLockPrefs
                val state = second as t2.u0_2<Boolean>
                // apply() writes the removal asynchronously; the state is set to true without
                // waiting for it.
                factory.prefs.edit().remove("background_at").apply()
                state.value = true
                Unit
            }
            5 -> {
                val listMc = first as t2.a1_2
                val mc = second as t2.a1_2
                listMc.x(-1)
                mc.x(-1)
                Unit
            }
            6 -> {
                val state = first as t2.d0_2<*>
                val factory = second as t1.v_2
                // The result is the new t1.h_2 built from the factory, the current value and a
                // provider made from factory.d.f.value.
                val value = state.value as t1.g_2
                val provider = c8.g1_2(factory.d.f.value as jm.d_2, value)
                t1.h_2(factory, value, provider)
            }
            7 -> {
                val holder = first as zg.y_2
                val callback = second as n1_2
                // The callback runs only while the counter reads exactly 0; the counter is read
                // and never changed here.
                if ((holder.X as AtomicInteger).get() == 0) {
                    callback.a()
                }
                Unit
            }
            8 -> {
                val bundle = first as f1.l0_2<*>
                val runner = second as t2.w_2
                val elements = bundle.b
                val metadata = bundle.a
                // The final long of metadata is never scanned, and a metadata array with fewer
                // than 2 longs skips the loop entirely.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each long packs 8 control bytes; a byte below 0x80 marks a slot holding an element.
                        if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                            // The count is 8 for every group before lastIndex and 7 for the group
                            // at lastIndex. For example, with 3 longs lastIndex is 1: i = 0 gives
                            // (0 - 1).inv() = 0, so 8 slots, and i = 1 gives 0.inv() = -1, which
                            // shifts to 1, so 7 slots.
                            val count = 8 - (i - lastIndex).inv().ushr(31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Slot j of group i maps to element index i * 8 + j.
                                    runner.A(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // Only the last group has a count below 8, so this ends the scan after
                            // it.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // This path ends the scan when the last group had no occupied byte.
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            9 -> {
                val runner = first as e3.g_2
                val base = second as e3.e_2
                u1.v0_2(runner, emptyMap<Any?, Any?>(), base)
            }
            10 -> {
                val value = first as Context
                val factory = second as u6.a_2
                val fileName = factory.s + ".preferences_pb"
                // For example, a name "settings" gives filesDir/datastore/settings.preferences_pb.
                // The File is only built and returned, not created.
                File(value.applicationContext.filesDir, "datastore/" + fileName)
            }
            11 -> {
                val context = first as Context
                val value = second as List<Parcelable>
                val intent = Intent()
                // The list is copied into an ArrayList, as the extra requires. -1 is
                // Activity.RESULT_OK. A context that is not an Activity gets neither a result nor
                // a finish.
                intent.putParcelableArrayListExtra("selectedParticipants", ArrayList(value))
                (context as? Activity)?.setResult(-1, intent)
                (context as? Activity)?.finish()
                Unit
            }
            12 -> {
                val holder = first as u1_2
                val state = second as List<*>
                val characteristics = holder.m
                t1_2.a
                var value = false
                // Below SDK 33, or when the camera reports no use cases, the result stays false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val available = characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (available != null && available.isNotEmpty()) {
                        val temp = HashSet<Any?>()
                        for (useCase in available) {
                            temp.add(useCase)
                        }
                        // Each item's c.s must appear among the reported use cases. An empty list
                        // gives true, as long as use cases were reported.
                        value = state.all { temp.contains((it as i2_2).c.s) }
                    }
                }
                value
            }
            13 -> {
                val listiemRunner = first as TextFieldHost
                val formatted = ql.k.N0(second as ArrayList<*>)
                val result = listiemRunner.entries
                // When the converted list is not empty, the copy gets u0 of the current entries
                // appended if any entries exist, and then the whole copy is added to entries.
                if (formatted.isNotEmpty()) {
                    val temp = ql.k.N0(formatted)
                    if (result.isNotEmpty()) temp.add(ql.k.u0(result))
                    result.addAll(temp)
                }
                Unit
            }
            14 -> {
                val updated = first as x4.x_2
                val state = second as t2.u0_2<x4.x_2>
                // The state is replaced only when b differs by s4.m0_2.b or c differs, so equal
                // updates do not reassign it.
                if (!s4.m0_2.b(updated.b, state.value.b) || updated.c != state.value.c) state.value = updated
                Unit
            }
            15 -> {
                val holder = first as y1.h1_2?
                var base = second as s4.g_2?
                if (holder != null) {
                    val pending = holder.c
                    val value: s4.g_2?
                    if (pending.isEmpty()) {
                        value = holder.b
                    } else {
                        // Each pending callback edits a builder seeded from holder.b, in list
                        // order, and the builder's b becomes the new value.
                        val builder = y1.q0(holder.b)
                        val size = pending.size
                        for (i in 0 until size) {
                            (pending[i] as dm.c_2).invoke(builder)
                        }
                        value = builder.b
                    }
                    // The result is written back to holder.b even when it is null, but a null
                    // result leaves the returned base as the incoming one.
                    holder.b = value
                    if (value != null) {
                        base = value
                    }
                }
                base
            }
            16 -> {
                val host = first as s4.e_2
                val callback = second as UriHandler
                val changes = host.a as s4.m_2
                // Only the s4.l variant carries a value to open; any other variant does nothing.
                if (changes is s4.l) {
                    try {
                        callback.a(changes.a)
                    } catch (exception: IllegalArgumentException) {
                        // values the handler rejects are ignored
                    }
                }
                Unit
            }
            17 -> {
                val context = first as Context
                val launcher = second as d.j_2
                val intent = Intent(context, ContactsActivity::class.java)
                intent.putExtra("KEY_ADD_PARTICIPANTS", true)
                launcher.O(intent)
                Unit
            }
            18 -> {
                val runner = first as SessionViewModel
                val state: n2<String> = second as t2.u0_2<String>
                // The password is taken only when it is non-empty and mm.l.e0 returns false. It is
                // stored before loading is raised.
                if (state.value.length > 0 && !mm.l.e0(state.value)) {
                    val password = state.value
                    runner.mutablePassword.value = password
                    runner.mutableLoading.value = true
                }
                Unit
            }
            else -> {
                val runner = first as SessionViewModel
                val callback = second as dm.a_2
                // loading is cleared before the callback runs.
                runner.loading.value = false
                callback.a()
                Unit
            }
        }
    }
}
