/*
 * Renders parts of the call screen in Compose as a two-argument function that takes a composer and
 * change flags, with kind choosing the part. Kinds 0 and 1 wrap instances of kinds 2 and 4 in
 * ThemeWrapper, so the full-screen participant view and the participant grid are composed inside
 * the theme. Kinds 2 and 4 each collect the view model's selectedParticipant: kind 2 draws only
 * when a participant is selected, and kind 4 draws its grid only when none is. Kind 3 draws the
 * local camera preview. Every branch returns Unit.
 */
package app.call

import callbacks.Action
import callbacks.ValueAction
import compose.ComposeEffects
import compose.ComposerHandle
import compose.ComposerMarkers
import fullscreen.SelectedParticipantView
import app.dispatch.ComposableLambdas
import ru.pelrotra.talk.activities.CallActivity
import theme.ThemeWrapper
import video.LocalVideoPreview
import video.ParticipantGrid

/**
 * Composable content of the call screen; [kind] selects which part is rendered.
 */
class CallScreenContent(val activity: CallActivity, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch starts with the same skip check. shouldRun gets the lowest flag bit and whether
     * the low two bits differ from 2; when it returns false, skipToGroupEnd is called instead of
     * rendering. For example, changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The cached-callback steps below treat a rememberedValue() identical to this marker as a
        // slot not yet filled, and then create and store a new callback.
        val empty = ComposerMarkers.EMPTY
        val done = Unit
        val activity = activity
        when (kind) {
            0 -> {
                val changedFlags = changed as Int
                val handle = composer as ComposerHandle
                if (handle.shouldRun(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The theme's content is a remembered kind 2 instance bound to the same
                    // activity, so the selected-participant view is drawn inside the theme.
                    ThemeWrapper.wrap(
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(1514247675, CallScreenContent(activity, 2), handle),
                        handle,
                        3072,
                        7
                    )
                } else {
                    handle.skipToGroupEnd()
                }
                return done
            }
            1 -> {
                val changedFlags = changed as Int
                val handle = composer as ComposerHandle
                if (handle.shouldRun(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Same as kind 0, except the wrapped content is kind 4, the participant grid.
                    ThemeWrapper.wrap(
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(-1672027278, CallScreenContent(activity, 4), handle),
                        handle,
                        3072,
                        7
                    )
                } else {
                    handle.skipToGroupEnd()
                }
                return done
            }
            2 -> {
                val changedFlags = changed as Int
                val handle = composer as ComposerHandle
                if (handle.shouldRun(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The selection is read as a state value; null means no participant is shown
                    // full screen, and this branch then draws nothing.
                    val selected = ComposeEffects.collectState(activity.callViewModel().selectedParticipant, handle)
                    if (selected.value != null) {
                        // Each arm of the if opens its own replaceable group with a distinct key
                        // and closes it with endGroup, so the group structure stays balanced
                        // whichever arm runs; the else arm's group is empty.
                        handle.startReplaceable(911159280)
                        val binding = activity.binding
                        // The grid view is hidden (8 is View.GONE) while a participant is shown
                        // full screen. The grid's view is the binding's remoteCompose; without the
                        // call layout (no Material resources here) there is no binding to hide.
                        binding?.remoteCompose?.visibility = 8
                        val participant = selected.value!!
                        // rootEglBase must already be set when a participant is selected; the !!
                        // throws NullPointerException otherwise.
                        val eglBase = activity.rootEglBase!!
                        // The close callback is cached in the composer's slot and rebuilt only
                        // when the activity instance differs from the last composition or the slot
                        // is still empty, so recompositions hand SelectedParticipantView the same
                        // callback object.
                        val activityChanged = handle.changedInstance(activity)
                        var onClose = handle.rememberedValue()
                        if (activityChanged || onClose === empty) {
                            onClose = ActivityAction(activity, 1)
                            handle.updateRememberedValue(onClose)
                        }
                        SelectedParticipantView.show(participant, eglBase, null, onClose as Action, handle, 0)
                        handle.endGroup(false)
                    } else {
                        handle.startReplaceable(911611911)
                        handle.endGroup(false)
                    }
                } else {
                    handle.skipToGroupEnd()
                }
                return done
            }
            3 -> {
                val changedFlags = changed as Int
                val handle = composer as ComposerHandle
                if (handle.shouldRun(1 and changedFlags, (changedFlags and 3) != 2)) {
                    // Kind 3 requires a non-null rootEglBase, and localVideoEnabled must hold a
                    // Boolean or the cast throws.
                    val eglBase = activity.rootEglBase!!
                    val eglBaseContext = eglBase.eglBaseContext
                    val localTrack = activity.localVideoTrack
                    val videoEnabled = activity.localVideoEnabled.value as Boolean
                    // As in kind 2, the click callback survives recompositions and is replaced
                    // only when a different activity instance arrives.
                    val activityChanged = handle.changedInstance(activity)
                    var onClick = handle.rememberedValue()
                    if (activityChanged || onClick === empty) {
                        onClick = ActivityAction(activity, 0)
                        handle.updateRememberedValue(onClick)
                    }
                    LocalVideoPreview.show(eglBaseContext, localTrack, videoEnabled, onClick as Action, handle, 0)
                } else {
                    handle.skipToGroupEnd()
                }
                return done
            }
            else -> {
                val changedFlags = changed as Int
                val handle = composer as ComposerHandle
                if (handle.shouldRun(1 and changedFlags, (changedFlags and 3) != 2)) {
                    val selected = ComposeEffects.collectState(activity.callViewModel().selectedParticipant, handle)
                    // Participants start as an empty list until the view model's flow delivers a
                    // value, so the grid is first drawn with no participants.
                    val participantsState = ComposeEffects.collectStateWithInitial(
                        activity.callViewModel().participants,
                        emptyList<Any?>(),
                        null,
                        handle,
                        48,
                        2
                    )
                    val participants = participantsState.value
                    // The effect object captures participantsState and is rebuilt only when that
                    // state object itself changes; launchEffect is passed the current participant
                    // list alongside it.
                    val stateChanged = handle.changed(participantsState)
                    var effect = handle.rememberedValue()
                    if (stateChanged || effect === empty) {
                        effect = ParticipantsEffect(0, participantsState, null)
                        handle.updateRememberedValue(effect)
                    }
                    ComposeEffects.launchEffect(handle, participants, effect as Function2<*, *, *>)
                    // This is the mirror of kind 2: the grid appears only while no participant is
                    // selected.
                    if (selected.value == null) {
                        handle.startReplaceable(1666595358)
                        val currentParticipants = participantsState.value
                        val eglBase = activity.rootEglBase!!
                        val voiceOnly = activity.isVoiceOnly
                        // The dismiss callback captures no activity, so it is cached once with no
                        // change check, unlike the select callback after it.
                        var onDismiss = handle.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = SimpleAction(0)
                            handle.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as Action
                        // The select callback, a ValueAction bound to the activity, follows the
                        // same rebuild-on-new-activity rule as the callbacks in kinds 2 and 3.
                        val activityChanged = handle.changedInstance(activity)
                        var onSelect = handle.rememberedValue()
                        if (activityChanged || onSelect === empty) {
                            onSelect = ActivityValueAction(activity, 2)
                            handle.updateRememberedValue(onSelect)
                        }
                        ParticipantGrid.show(
                            null,
                            eglBase,
                            currentParticipants,
                            voiceOnly,
                            dismissAction,
                            onSelect as ValueAction,
                            handle,
                            24576
                        )
                        handle.endGroup(false)
                    } else {
                        handle.startReplaceable(1666999536)
                        handle.endGroup(false)
                    }
                } else {
                    handle.skipToGroupEnd()
                }
                return done
            }
        }
    }
}
