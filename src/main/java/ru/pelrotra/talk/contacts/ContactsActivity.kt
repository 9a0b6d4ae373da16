package ru.pelrotra.talk.contacts

import activities.BaseActivity
import app.ui.state.ContactCallback

/**
 * The contacts picker: opened with KEY_ADD_PARTICIPANTS to add participants to a conversation, it ends with
 * the chosen ones as "selectedParticipants" (ActionRunner kind 11). Its screen is built by compiled lambdas
 * (Message2 kind 12, still out of the build, and ComposeLambdaDispatcher kind 17), so it shows nothing yet.
 */
class ContactsActivity : BaseActivity() {
    /** The picker's controller, which the screen (ComposeLambdaDispatcher kind 17) draws from; no built code sets it yet. */
    lateinit var contactsViewModel: ContactCallback
}
