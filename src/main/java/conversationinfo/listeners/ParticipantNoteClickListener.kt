/*
 * Sends the text typed into a participant dialog, with that participant's actor type and id, by
 * launching y0_2 in the activity's view model scope against a URL built from the user id and
 * conversation token. Afterwards it refreshes the participant's row at the given position and
 * closes the dialog.
 */
package conversationinfo.listeners

import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y0_2

import app.avatar.SpreedUtils

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import coroutines.launch

import dialogs.ParticipantDialog
import databinding.AttachmentPreview

import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity
import ru.pelrotra.talk.models.json.converters.EnumActorTypeConverter
import ru.pelrotra.talk.models.json.participants.Participant

class ParticipantNoteClickListener(
    private val activity: ConversationInfoActivity,
    private val converter: EnumActorTypeConverter,
    private val participant: Participant,
    private val binding: AttachmentPreview,
    private val position: Int,
    private val dialog: ParticipantDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // actorType!! and actorId!! throw if either is null, so nothing is launched and the dialog
        // stays open.
        val convertedActorType = converter.convertToString(participant.actorType!!)
        val actorId = participant.actorId!!
        // The cast fails with ClassCastException unless inputView is a
        // MaterialAutoCompleteTextView.
        val note = (binding.inputView as MaterialAutoCompleteTextView).text.toString()
        val viewModel = activity.viewModel
        val user = activity.conversationUser
        val url = SpreedUtils.buildNoteUrl(
            user.userId!!,
            activity.conversationToken
        )
        viewModel.viewModelScope.launch(
            block = y0_2(
                viewModel,
                user,
                url,
                convertedActorType,
                actorId,
                note,
                null
            )
        )
        // This runs right after launch without waiting for the coroutine to finish, so the row is
        // refreshed from the participant object as it was passed in.
        activity.updateParticipant(position, participant)
        dialog.dismiss()
    }
}
