package ru.pelrotra.talk.diagnose

import compat.HostActivity

/** The diagnose screen's activity; its callers read only [INIT_MARKER] (nothing in the sources starts it). */
class DiagnoseActivity : HostActivity() {
    companion object {
        const val INIT_MARKER = 0
    }
}
