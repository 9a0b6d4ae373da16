@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.flow.MutableSharedFlow

// Library members SwitchingSuspendLambda reads under their R8 names; private there, so read from the library's fields.

private fun <T> Any.field(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** BaseConstraintController's tracker. */
val BaseConstraintController<*>.a: ConstraintTracker<Any?> get() = field(BaseConstraintController::class.java, "tracker")

/** ConstraintTracker: d its lock, f its listeners, e its current state, d() readSystemState, g() startTracking. */
val ConstraintTracker<*>.d: Any get() = field(ConstraintTracker::class.java, "lock")
val ConstraintTracker<*>.f: LinkedHashSet<*> get() = field(ConstraintTracker::class.java, "listeners")
var ConstraintTracker<*>.e: Any?
    get() = field(ConstraintTracker::class.java, "currentState")
    set(value) = ConstraintTracker::class.java.getDeclaredField("currentState").run { isAccessible = true; set(this@e, value) }
fun ConstraintTracker<*>.d(): Any? = readSystemState()
fun ConstraintTracker<*>.g() = startTracking()

/** The legacy text input adapter's stylus handwriting trigger (null where stylus handwriting is unsupported). */
internal fun AndroidLegacyPlatformTextInputServiceAdapter.i(): MutableSharedFlow<Unit>? =
    AndroidLegacyPlatformTextInputServiceAdapter::class.java.getDeclaredMethod("getStylusHandwritingTrigger")
        .apply { isAccessible = true }.invoke(this) as MutableSharedFlow<Unit>?

/** The platform text input session's TextInputService. */
internal val AndroidPlatformTextInputSession.X: TextInputService
    get() = field(AndroidPlatformTextInputSession::class.java, "textInputService")

/** TextInputService: a its platform service, b its current session. PlatformTextInputService.b() its startInput(). */
val TextInputService.a: PlatformTextInputService get() = field(TextInputService::class.java, "platformTextInputService")
val TextInputService.b: AtomicReference<TextInputSession?> get() = field(TextInputService::class.java, "_currentInputSession")
fun PlatformTextInputService.b() = startInput()
