package ru.pelrotra.talk.conversationinfo

import activities.BaseActivity
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import app.chat.presenter.ConversationViewModel
import app.settings.SwitchStateStore
import ru.pelrotra.talk.models.json.capabilities.SpreedCapability
import ru.pelrotra.talk.models.json.participants.Participant
import users.ConversationUser

/**
 * A conversation's info screen: the room ([conversationToken]) of [conversationUser]'s account, its
 * participants, and the store its switches save to (ToggleSwitchLambda kind 3).
 */
class ConversationInfoActivity : BaseActivity() {
    var switchStateStore: SwitchStateStore? = null

    lateinit var conversationUser: ConversationUser

    var conversationToken: String = ""

    /** The server's Talk capabilities, once read; they pick the API version of the room's URLs. */
    var spreedCapabilities: SpreedCapability? = null

    /** The input of the job that deletes this conversation (DeleteConversationWorker), once the room is known. */
    var conversationData: Data? = null

    val viewModel: ConversationViewModel by lazy { ViewModelProvider(this)[ConversationViewModel::class.java] }

    /** The participants as the screen lists them. */
    val participants = mutableStateListOf<Participant>()

    fun getContext(): Context = this

    /** Shows [participant] in place of the one listed at [position]. */
    fun updateParticipant(position: Int, participant: Participant) {
        if (position in participants.indices) participants[position] = participant
    }
}
