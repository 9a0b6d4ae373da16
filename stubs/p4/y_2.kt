/*
 * Unlike the library's typed setters, d treats every mode but Assertive as Polite, and f throws
 * NoSuchElementException for an int that matches none of its seven roles.
 */
package p4

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex

/** Compose ui SemanticsPropertiesKt setters (role and live-region mode as their int values). */
object y_2 {
    @JvmStatic fun c(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == LiveRegionMode.Assertive.hashCode()) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.stateDescription = value }
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
            .first { it.hashCode() == role }
    }
    @JvmStatic fun j(receiver: SemanticsPropertyReceiver) = receiver.heading()
    @JvmStatic fun k(receiver: SemanticsPropertyReceiver, index: Float) { receiver.traversalIndex = index }
}
