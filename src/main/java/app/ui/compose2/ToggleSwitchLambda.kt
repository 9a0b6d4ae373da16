/*
 * Packs several suspend jobs into one object for launching in a coroutine scope, and kind picks
 * the job. Kind 0 shows the bottom bar for a while, and kind 1 opens or closes a drawer. Kind 2
 * works on a selection and the clipboard. The remaining kinds save one of two switch states as the
 * inverse of flag. Each branch casts target to the type it needs, so a target that does not fit
 * the kind throws on invoke.
 */
package app.ui.compose2

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import app.settings.SwitchStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity

class ToggleSwitchLambda(
    private val flag: Boolean,
    private val target: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both secondary constructors only reorder arguments, and the second one ignores completion.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) : this(flag, target, kind)

    constructor(flag: Boolean, target: Any?, completion: Any?, kind: Int) : this(flag, target, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // F7BottomBar passes its isVisible state as target and its visible argument as flag.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = target as MutableState<Boolean>
                mutableState.value = true
                // Hidden bars come back for four seconds, then hide again
                if (!flag) {
                    // The delay suspends, so if the effect is cancelled during these four seconds,
                    // the hide never happens.
                    delay(4000L)
                    mutableState.value = false
                }
            }

            1 -> {
                val drawerState = target as DrawerState
                // With flag true, a closed drawer is opened and the branch returns. With flag
                // false, the drawer is closed only if it is open.
                if (flag && drawerState.currentValue == DrawerValue.Closed) {
                    drawerState.open()
                }
                if (flag || !drawerState.isOpen) {
                    return
                }
                drawerState.close()
            }

            2 -> {
                val manager = target as j2.x0_2
                val selectedText: s4.g_2?
                if (!s4.m0_2.c(manager.n().b) && manager.f !is x4.r_2) {
                    selectedText = cd.a_2.r(manager.n())
                    if (flag) {
                        val end = s4.m0_2.e(manager.n().b)
                        val value = j2.x0_2.e(manager.n().a, s4.e0_2.b(end, end))
                        manager.c.invoke(value)
                        manager.q(y1.c0_2.None)
                    }
                } else {
                    selectedText = null
                }
                // Nothing is copied when selectedText is null or manager.h is null.
                if (selectedText != null) {
                    val clipboard = manager.h
                    if (clipboard != null) {
                        val clipEntry = p1.b_2.a(selectedText)
                        (clipboard as i4.h_2).a(clipEntry)
                    }
                }
            }

            3 -> {
                val switchStateStore = (target as ConversationInfoActivity).switchStateStore
                // A null switchStateStore throws at the non-null assertion.
                switchStateStore!!.saveSwitchState("lock_switch", !flag)
            }

            else -> {
                // Any kind other than 0 to 3 ends up here.
                val switchStateStore = target as SwitchStateStore
                switchStateStore.saveSwitchState("call_notifications_switch", !flag)
            }
        }
    }
}
