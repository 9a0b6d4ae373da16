package ru.pelrotra.talk.contacts

import androidx.activity.ComponentActivity

/**
 * The contacts picker: opened with KEY_ADD_PARTICIPANTS to add participants to a conversation, it ends with
 * the chosen ones as "selectedParticipants" (ActionRunner kind 11). Its screen is built by compiled lambdas
 * still out of the build (Message2 kind 12, ComposeLambdaDispatcher kind 17), so it shows nothing yet and is
 * not in the manifest.
 */
class ContactsActivity : ComponentActivity()
