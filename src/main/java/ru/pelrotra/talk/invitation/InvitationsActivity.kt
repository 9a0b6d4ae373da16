package ru.pelrotra.talk.invitation

import compat.HostActivity

/** Talk's pending invitations screen; its back button goes back (ActionClickListener kind 3). */
class InvitationsActivity : HostActivity()
