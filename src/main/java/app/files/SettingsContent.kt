/*
 * Builds a scrolling file-settings screen: a header row with a title and an icon button, then
 * three labeled sections in a fixed order. The same state and body are passed to the toggles and
 * appearance sections, while onSelect goes only to the view-mode selector. SettingsSurface wraps
 * the content in a full-size Surface painted with the theme color, so callers can use either the
 * bare column or the one with a background.
 */
package app.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.Palette as ThemeColors

@Composable
internal fun SettingsContent(header: Action, state: BrowserOptions, body: (Any?, Any?) -> Any?, onSelect: ValueCallback2) {
    // verticalScroll comes before padding, so the 20dp padding sits inside the scrolled content
    // and scrolls with it instead of staying fixed at the edges.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Настройки файлов",
                color = ThemeColors.primaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // The button runs header when tapped, and its icon content comes from
            // BrowserScreens.emptyStateLambda.
            IconButton(
                onClick = header,
                content = BrowserScreens.emptyStateLambda,
            )
        }
        Spacer(Modifier.height(16.dp))
        // The order of the sections here is the order they appear on screen.
        BrowserScreens.LabeledSection(title = "Основные") {
            SettingsTogglesContent(
                settings = state,
                content = body,
            )
        }
        BrowserScreens.LabeledSection(title = "Вид по умолчанию") {
            // Only the view-mode selector gets onSelect. The other sections report changes through
            // body.
            ViewModeSelector(state, onSelect)
        }
        BrowserScreens.LabeledSection(title = "Внешний вид") {
            AppearanceSettingsContent(
                settings = state,
                content = body,
            )
        }
    }
}

@Composable
internal fun SettingsSurface(header: Action, state: BrowserOptions, body: (Any?, Any?) -> Any?, onSelect: ValueCallback2) {
    // Surface fills the space and paints the background behind the column, which the bare
    // SettingsContent does not do.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ThemeColors.white2,
    ) {
        SettingsContent(header, state, body, onSelect)
    }
}
