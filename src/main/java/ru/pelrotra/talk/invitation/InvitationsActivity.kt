package ru.pelrotra.talk.invitation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.TalkApplication
import app.contact.ViewModelFactory
import app.invitation.InvitationViewModel
import compat.HostActivity
import javax.inject.Inject
import users.ConversationUser

/** Talk's pending invitations screen; its back button goes back (ActionClickListener kind 3). */
class InvitationsActivity : HostActivity() {
    /** The Talk injector's view-model factory, which builds [InvitationViewModel]. */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** The account whose invitations are answered (TalkLambdaDispatcher kind 0). */
    lateinit var currentUser: ConversationUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injector fills viewModelFactory and currentUser; the !! throws if sharedApplication is null.
        TalkApplication.sharedApplication!!.componentApplication.inject(this)
    }

    private val invitationViewModel: InvitationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[InvitationViewModel::class.java]
    }

    fun getViewModel(): InvitationViewModel = invitationViewModel
}
