package participants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2
import app.api.ApiClient

/** A conversation's participants: [banState] holds how banning one ended (androidx.lifecycle.banParticipant). */
class ParticipantsViewModel(val repository: ApiClient) : ViewModel() {
    val banState: m0_2<Any?> = androidx.lifecycle.q0()

    companion object {
        const val TAG = "ParticipantsViewModel"
    }
}

class BanActorSuccessState

object BanActorErrorState
