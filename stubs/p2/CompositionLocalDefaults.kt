@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.DialogMinWidth
import androidx.compose.material3.MinimumInteractiveTopAlignmentLine

// Material 3 statics under their R8 names, read by the composition-local defaults in app.mail.LazyCapabilityProvider.

/** AlertDialog.kt's file class: a its DialogMinWidth (a Dp as float). */
object k {
    @JvmField val a: Float = DialogMinWidth.value
}

/** DefaultBasicAlertDialogOverride (internal there). */
object d3_2 {
    @JvmField val a_3: Any = DefaultBasicAlertDialogOverride
}

/** DefaultSingleRowTopAppBarOverride (internal there). */
object h3_2 {
    @JvmField val a: Any = DefaultSingleRowTopAppBarOverride
}

/** DefaultTwoRowsTopAppBarOverride (internal there). */
object i3_2 {
    @JvmField val a: Any = DefaultTwoRowsTopAppBarOverride
}

/** InteractiveComponentSize.kt's file class: a its MinimumInteractiveTopAlignmentLine, as the f4.m_2 Java reads it as (build/bridge.txt). */
object f4_2 {
    @Suppress("CAST_NEVER_SUCCEEDS")
    @JvmField val a: f4.m_2 = MinimumInteractiveTopAlignmentLine as f4.m_2
}
