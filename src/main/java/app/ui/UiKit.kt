package app.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.ui.compose2.Palette
import app.ui.compose2.TextStyleDefaults

/** The app's Material theme (TextStyleDefaults) around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    TextStyleDefaults.defaultLabel(b3.j_2(content, true, 1_309_001), currentComposer, 0)
}

/** The main action of a screen: a filled accent button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ui.PrimaryButton(text, onClick, modifier, enabled)

/** A secondary action: an outlined button. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    ui.SettingsButton(text, onClick, modifier, enabled)

/** Light status and navigation bars with dark icons, for the activity hosting this screen. */
@Composable
fun ApplySystemBars() {
    val view = LocalView.current
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}

/** Keeps content clear of the status and navigation bars. */
fun Modifier.withSystemInsets(): Modifier = this.systemBarsPadding()

/** A modal bottom sheet shown while [visible]; swiping it away or tapping outside calls [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    fullHeight: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    if (!visible) return
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = fullHeight),
        containerColor = Palette.white
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().then(if (fullHeight) Modifier.fillMaxHeight() else Modifier).padding(contentPadding),
            content = content
        )
    }
}
