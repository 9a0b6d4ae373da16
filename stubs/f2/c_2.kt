package f2

/**
 * Foundation's text context-menu provider (Compose 1.8, newer than the served 1.7): holds the
 * menu's content. Stand-in: Compose 1.7 text fields show the platform's text toolbar, so this
 * provider opens no menu of its own.
 */
class c_2(@JvmField val content: b3.j_2) {
    @JvmField var open = false

    /** The menu's content in the caller's composer: the stand-in's menu never opens, so it draws nothing. */
    fun b(onDismiss: dm.a_2, composer: androidx.compose.runtime.Composer, changed: Int) {
    }

    /** cancel: closes the menu. */
    fun a() {
        open = false
    }
}
