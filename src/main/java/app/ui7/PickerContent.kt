/*
 * Draws one of three date pickers, chosen by an integer kind, inside the caller's layout scope.
 * invoke casts the untyped scope to whatever each branch needs. The caller must pass a
 * BoxWithConstraintsScope for kind 0 or an unknown kind, and a BoxScope for kinds 1 and 2. Every
 * branch is handed the same DatePickerState.
 */
package app.ui7

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import app.board.DatePickerContent
import app.mail.datePickerContent
import ru.torvanex.pelrotra.mobile.R

@OptIn(ExperimentalMaterial3Api::class)
class PickerContent(
    private val state: DatePickerState,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            // A null scope or one of the wrong type throws ClassCastException here.
            0 -> scaledDatePicker(scope as BoxWithConstraintsScope)
            1 -> DatePickerContent(state, scope as BoxScope)
            2 -> datePickerContent(state, scope as BoxScope)
            else -> scaledDatePicker(scope as BoxWithConstraintsScope)
        }
    }

    @Composable
    private fun scaledDatePicker(screen: BoxWithConstraintsScope) {
        val wPx = screen.maxWidth.value
        // Shrinks the picker proportionally on screens narrower than 360dp.
        val scale = remember(wPx) { if (wPx.compareTo(360f) < 0) wPx / 360f else 1f }
        // Scaling changes only how the picker is drawn, so the picker still takes its full
        // unscaled layout space.
        val backdrop = Modifier.scale(scale)
        val themeBg = colorResource(R.color.bg_default)
        DatePicker(
            state = state,
            modifier = backdrop,
            colors = DatePickerDefaults.colors(containerColor = themeBg),
        )
    }
}
