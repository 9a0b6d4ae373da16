package app.ui7

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared pieces of the status and time-picker sheets. */
object EventAction {
    /** The time picker's confirm button text (ComposeSwitchLambda kind 2). */
    @JvmField
    val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text("ОК") }
}
