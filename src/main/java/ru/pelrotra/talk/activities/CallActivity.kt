package ru.pelrotra.talk.activities

import compat.HostActivity

/**
 * The Talk call screen, started by CallLauncher with the KEY_* extras. Only the class itself is
 * here so far; the members the app/call classes use are still to be written (P4).
 */
class CallActivity : HostActivity()
