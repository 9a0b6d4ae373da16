package m3

import androidx.compose.ui.focus.FocusProperties

/** FocusProperties (Compose UI); f = set next. */
class q_2(private val properties: FocusProperties) {
    fun f(next: x_2) {
        properties.next = next.requester
    }
}
