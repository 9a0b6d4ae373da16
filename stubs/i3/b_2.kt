@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i3

import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.autofill.AndroidAutofillManager
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl

/**
 * Compose's AndroidAutofillManager (internal there) under its R8 name; the bridge step makes the real class
 * implement it: s its platform autofill manager (X the system AutofillManager), Y the host view, f0 the rect
 * reused for a node's bounds (private fields, read by reflection).
 */
interface b_2 {
    val s: Platform get() = (this as AndroidAutofillManager).platformAutofillManager as Platform

    val Y: View get() = viewField.get(this) as View

    val f0: Rect get() = reusableRectField.get(this) as Rect

    /** PlatformAutofillManagerImpl: X the system AutofillManager. */
    interface Platform {
        val X: AutofillManager get() = (this as PlatformAutofillManagerImpl).platformAndroidManager
    }
}

private fun managerField(name: String) = lazy { AndroidAutofillManager::class.java.getDeclaredField(name).apply { isAccessible = true } }
private val viewField by managerField("view")
private val reusableRectField by managerField("reusableRect")
