package ru.pelrotra.talk.account

import compat.HostActivity

/** Stand-in for Talk's web login page (a sign-in service, not rebuilt here): it shows nothing. */
class BrowserLoginActivity : HostActivity()
