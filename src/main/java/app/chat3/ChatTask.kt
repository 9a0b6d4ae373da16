/*
 * Bundles many small no-argument actions into one callable whose behaviour is chosen by kind, with
 * first, second and third holding the captured values that each case casts back to its own types.
 * Callers build an instance with the primary constructor, or with a secondary constructor that
 * reorders its arguments into those slots, and later run it by calling invoke. Cases range from UI
 * callbacks such as dismissing a menu, closing dialogs, launching the camera scanner or the
 * contacts picker, to starting a voice recording and creating a conversation. Each cast assumes
 * the slot holds what the matching construction put there, and a mismatch throws
 * ClassCastException when invoke runs.
 */
package app.chat3

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import app.avatar.SpreedUtils
import app.chat.ChatController
import app.conversations.ConversationOpener
import app.entries.EntryState
import app.entries.EntryViewModel
import app.main.launchSessionSync
import app.options.Option
import app.player.RecorderState
import app.schedule.ScheduleMenu
import app.screens.TaskListItem
import app.screens.CreateConversationTask
import app.screens.CreateConversationViewModel
import app.targets.ActionTarget
import app.qr.ScannerIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrotra.talk.contacts.ContactsActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser
import ru.torvanex.pelrotra.mobile.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * Every kind above 16, and any negative kind, falls to the else branch that stores a password, so
 * a wrong kind runs that case instead of failing.
 */
@Suppress("UNCHECKED_CAST")
class ChatTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {

    /**
     * Puts onSelect in first and onDone in second, the reverse of its parameter order, because
     * case 10 reads them from those slots.
     */
    constructor(onDone: () -> Any?, onSelect: (Option) -> Any?, option: Option) :
        this(onSelect, onDone, option, 10)

    /**
     * Fills first, second and third with composer, owner and table for case 12.
     */
    constructor(composer: t2.p_2, owner: u2.a_2, table: t2.a2_2, parent: t2.t0_2) :
        this(composer, owner, table, 12)

    /**
     * Reorders to viewModel, target, state so that case 3 finds the view model in first and the
     * state holding an EntryState in third.
     */
    constructor(state: MutableState<*>, viewModel: EntryViewModel, target: ActionTarget) :
        this(viewModel, target, state, 3)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The keyboard controller may be null. The menu is closed first, then the
                // controller's a() is called through an i4.o1_2 cast, and onDismiss runs last.
                val keyboardController = first as i4.l2?
                val onDismiss = second as () -> Any?
                val menuState = third as MutableState<*>
                (menuState.value as ScheduleMenu?)?.close()
                if (keyboardController != null) {
                    (keyboardController as i4.o1_2).a()
                }
                onDismiss()
                return Unit
            }
            // Passes the chosen TaskListItem to the callback before setting the Boolean state to
            // false.
            1 -> {
                (first as (Any?) -> Any?).invoke(second as TaskListItem)
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            // Same order as case 1, with a String argument for the callback.
            2 -> {
                (first as (String) -> Any?).invoke(second as String)
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            // When the current EntryState has no selection nothing happens, so select only ever
            // receives a non-null selection.
            3 -> {
                val viewModel = first as EntryViewModel
                val target = second as ActionTarget
                val selection = ((third as MutableState<*>).value as EntryState).selection
                if (selection != null) {
                    viewModel.select(target, selection)
                }
                return Unit
            }
            4 -> {
                val sheetState = first as p2.r7_2
                val scope = second as CoroutineScope
                val targetState = third as p2.r7_2
                // Launches the coroutine built from targetState only when the predicate in
                // sheetState.d.X accepts Expanded. The case returns true whether or not it
                // launched.
                if ((sheetState.d.X as (p2.s7_2) -> Boolean).invoke(p2.s7_2.Expanded)) {
                    scope.launch(block = p2.e5_2(targetState, null, 6) as suspend CoroutineScope.() -> Unit)
                }
                return true
            }
            5 -> {
                val coordinates = first as p2.n_2
                val density = second as e5.c_2
                val bounds = third as MutableState<*>
                // position carries two floats as raw bits in one Long, x in the high 32 bits and y
                // in the low 32 bits. For example, x = 1.0f and y = 2.0f give 0x3F80000040000000.
                // Each half is passed through density.X before being packed again.
                val position = p2.aa_2.q(coordinates)
                val x = density.X(Float.fromBits((position shr 32).toInt()))
                val y = density.X(Float.fromBits((position and 0xffffffffL).toInt()))
                // packs both coordinates back into a single offset value
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                return (bounds.value as n3.b_2).a(packed)
            }
            6 -> {
                val tooltipState = first as p2.ka_2
                val scope = second as CoroutineScope
                val visible = third as MutableState<Boolean>
                // The coroutine is launched and visible cleared only when tooltipState.b() returns
                // true; otherwise nothing changes.
                if (tooltipState.b()) {
                    scope.launch(block = bc.v_2(8, tooltipState, null) as suspend CoroutineScope.() -> Unit)
                    visible.value = false
                }
                return Unit
            }
            7 -> {
                val chatController = first as ChatController
                val context = second as Context
                val currentConversation = third as ConversationModel
                Log.d(ChatController.TAG, "Recording Started")
                val recorderManager = chatController.audioRecorderManager
                val previousState = recorderManager.first as RecorderState
                // A recorder left in ERROR or RELEASED is reset to INITIAL so that a new recording
                // can start after a failure or release. Any other state that is not INITIAL, such
                // as RECORDING, falls to the else branch and is only logged.
                if (previousState == RecorderState.ERROR || previousState == RecorderState.RELEASED) {
                    recorderManager.first = RecorderState.INITIAL
                }
                val state = recorderManager.first as RecorderState
                if (state == RecorderState.INITIAL) {
                    // maxLen caps the name before the extension. A 180-character name is cut to
                    // 146 and becomes 150 characters with .mp3.
                    val maxLen = 146
                    val ext = ".mp3"
                    val startTime = SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(Date())
                    // Each '/', '\\', ':' or '%' in the display name becomes a space, then runs of
                    // whitespace collapse to a single space. For example, "A/B: C" becomes "A B
                    // C" and then "A B C".
                    val p = Pattern.compile("[/\\\\:%]")
                    val space = p.matcher(currentConversation.displayName).replaceAll(" ")
                    val pSpace = Pattern.compile("\\s+")
                    val sanitizedDisplayName = pSpace.matcher(space).replaceAll(" ")
                    val segments = arrayOf<Any?>(startTime, sanitizedDisplayName)
                    // The resource string receives the timestamp and the sanitized name as its
                    // format arguments, in that order.
                    var recordingFileName = String.format(
                        context.resources.getString(R.string.nc_voice_message_filename),
                        *segments
                    )
                    if (recordingFileName.length > maxLen) {
                        recordingFileName = recordingFileName.substring(0, maxLen)
                    }
                    val recordingFileNamePlusExtension = recordingFileName + ext
                    // The full cache path is stored in recorderManager.second before the recorder
                    // is built, because setOutputFile reads it from there.
                    recorderManager.second = "${context.cacheDir.absolutePath}/$recordingFileNamePlusExtension"
                    val mediaRecorder = MediaRecorder()
                    // MediaRecorder needs the audio source set before the output format, and the
                    // format before the output file and encoder. The state field is advanced after
                    // each of the first two steps to follow that order.
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorderManager.first = RecorderState.INITIALIZED
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    recorderManager.first = RecorderState.CONFIGURED
                    mediaRecorder.setOutputFile(recorderManager.second as String)
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    // Records mono AAC at 22050 Hz and 32000 bits per second.
                    mediaRecorder.setAudioSamplingRate(22050)
                    mediaRecorder.setAudioEncodingBitRate(32000)
                    mediaRecorder.setAudioChannels(1)
                    // prepare has to come before start. Each failure sets ERROR and is logged,
                    // without being rethrown.
                    try {
                        mediaRecorder.prepare()
                        recorderManager.first = RecorderState.PREPARED
                    } catch (ioe: IOException) {
                        recorderManager.first = RecorderState.ERROR
                        Log.e("y", "prepare for audio recording failed")
                    }
                    try {
                        mediaRecorder.start()
                        recorderManager.first = RecorderState.RECORDING
                        Log.d("y", "recording started")
                    } catch (ex: IllegalStateException) {
                        recorderManager.first = RecorderState.ERROR
                        Log.e("y", "start for audio recording failed")
                    }
                    // The recorder is kept in recorderManager.third on every path through this
                    // branch, alongside whatever state the steps above left.
                    recorderManager.third = mediaRecorder
                } else {
                    Log.e("y", "Started MediaRecorder with invalid state " + state.name)
                }
                // Called after both branches, including when the state was invalid and no recorder
                // was built.
                chatController.recordingStarted.i(true)
                return Unit
            }
            8 -> {
                val derivedState = first as t2.d0_2<*>
                val selection = second as s1.s_2
                val target = third as s1.b_2
                val value = derivedState.value as s1.g_2
                // Wraps the value held in selection.e.f together with the derived state's current
                // value, and returns a new s1.h_2 built from selection, that value, target and the
                // wrapper.
                val wrapper = c8.g1_2(selection.e.f.value as jm.d_2, value)
                return s1.h_2(selection, value, target, wrapper)
            }
            9 -> {
                launchSessionSync(first as CoroutineScope, second as Context, third as AuthSession)
                return Unit
            }
            10 -> {
                val onSelect = first as (Option) -> Any?
                val onDone = second as () -> Any?
                val option = third as Option
                // onDone runs before onSelect, so whatever onDone does has already happened when
                // the option is handled.
                onDone()
                onSelect(option)
                return Unit
            }
            11 -> {
                val context = first as Context
                val scanLauncher = second as ActivityResultLauncher<Intent>
                val permissionLauncher = third as ActivityResultLauncher<String>
                // Only one launcher runs per call. With camera permission the scanner intent is
                // launched; otherwise the CAMERA permission request is launched and no scan starts
                // here.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    scanLauncher.launch(ScannerIntents.createScannerIntent(context))
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
                return Unit
            }
            12 -> {
                val composer = first as t2.p_2
                val owner = second as u2.a_2
                val table = third as t2.a2_2
                // Saves changes.b, composer.G, composer.o, composer.v and changes.e, then swaps in
                // owner, table, nulls and false. The nested finally blocks restore them in reverse
                // order, so the composer is back in its prior state when the exception leaves
                // invoke.
                val changes = composer.M
                val previousOwner = changes.b
                try {
                    changes.b = owner
                    val previousTable = composer.G
                    val previousGroups = composer.o
                    val previousValues = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = table
                        val previousFlag = changes.e
                        try {
                            changes.e = false
                            // the wrapped block never completes normally
                            throw NullPointerException()
                        } finally {
                            changes.e = previousFlag
                        }
                    } finally {
                        composer.G = previousTable
                        composer.o = previousGroups
                        composer.v = previousValues
                    }
                } finally {
                    changes.b = previousOwner
                }
            }
            13 -> {
                val anchor = first as t2.a_2?
                val reader = second as t2.e2_2
                val stack = third as u2.k0_2
                // With an anchor, reader.a is called with the anchor's position from reader.c
                // minus reader.t, before the list is read starting at reader.t.
                if (anchor != null) {
                    reader.a(reader.c(anchor) - reader.t)
                }
                val list = tr.m_2.f(reader, null, reader.t, null)
                val entry = ql.k.B0(list) as g3.b_2?
                val key: Int? = entry?.b
                var rest = stack.n(key)
                // Otherwise rest is rebuilt from a new g3.b_2 holding head's a value and key,
                // joined with tail. The result is then combined with list by D0.
                if (key != null && !rest.isEmpty()) {
                    val head = ql.k.u0(rest) as g3.b_2
                    val tail = ql.k.r0(rest)
                    val headIndex = head.a
                    rest = ql.k.D0(k0.k.G(g3.b_2(headIndex, null, key)), tail)
                }
                return g3.a_2(ql.k.D0(list, rest))
            }
            14 -> {
                val node = first as v1.g_2
                val rect = v1.g_2.N0(node, second as h4.d1_2, third as b4.d_2)
                // Stays null, and is returned as null, when N0 finds no rect.
                var result: n3.b_2? = null
                if (rect != null) {
                    val coordinator = node.o0
                    // The message is reported when e5.l.a matches coordinator.u0 against 0L, and
                    // the rect is still transformed afterwards.
                    if (e5.l.a(coordinator.u0, 0L)) {
                        p1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The constant equals 0x8000000080000000, so the xor flips the top bit of each
                    // 32-bit half of Q0's result. For halves holding float bits, that negates both
                    // values.
                    result = rect.i(coordinator.Q0(rect, coordinator.u0, 0L) xor -0x7fffffff80000000L)
                }
                return result
            }
            15 -> {
                val context = first as Context
                val contacts = second as List<*>
                val launcher = third as ActivityResultLauncher<Intent>
                // contacts must be an ArrayList at runtime, or the cast fails. The two boolean
                // extras are sent alongside the selected participants list.
                val mIntent = Intent(context, ContactsActivity::class.java)
                mIntent.putParcelableArrayListExtra("selectedParticipants", contacts as ArrayList<AutocompleteUser>)
                mIntent.putExtra("KEY_ADD_PARTICIPANTS", true)
                mIntent.putExtra("isAddParticipantsEdit", true)
                launcher.launch(mIntent)
                return Unit
            }
            16 -> {
                val viewModel = first as CreateConversationViewModel
                val participants = second as androidx.compose.runtime.State<*>
                val context = third as Context
                val conversationName = viewModel.conversationName.value as String
                val selected = ql.k.Q0(participants.value as List<*>)
                val opener = ConversationOpener(context, 2)
                val isProtected = viewModel.isProtected
                val user = viewModel.currentUser
                val url = SpreedUtils.getUrl(user.baseUrl, user.userId)
                val isPublic = viewModel.isPublic
                // A public, unprotected conversation gives type 1, a public, protected one gives
                // 2, and any non-public conversation gives 0 whatever isProtected holds.
                val conversationType = if ((isPublic.value as Boolean) && !(isProtected.value as Boolean)) {
                    1
                } else if ((isPublic.value as Boolean) && (isProtected.value as Boolean)) {
                    2
                } else {
                    0
                }
                // The creation runs in viewModelScope, so invoke returns before it completes and
                // the work is tied to the view model's lifetime.
                viewModel.viewModelScope.launch(
                    block = CreateConversationTask(
                        viewModel,
                        conversationName,
                        url,
                        selected,
                        conversationType,
                        opener,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            else -> {
                // Copies the entered password into the view model and marks it as set before
                // calling onDone.
                val viewModel = first as CreateConversationViewModel
                val onDone = second as () -> Any?
                val password = (third as MutableState<*>).value as String
                viewModel.passwordState.value = password
                viewModel.isPasswordSet.value = true
                onDone()
                return Unit
            }
        }
    }
}
