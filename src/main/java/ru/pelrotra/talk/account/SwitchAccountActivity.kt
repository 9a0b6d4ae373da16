package ru.pelrotra.talk.account

import compat.HostActivity

/** Talk's account switcher; its back button goes back (ActionClickListener kind 24). */
class SwitchAccountActivity : HostActivity()
