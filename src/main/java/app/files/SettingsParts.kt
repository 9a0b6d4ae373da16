package app.files

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The pieces of the files settings panel (SettingsContent).

/** The panel's close action. */
typealias Action = () -> Unit

/** The files settings the panel shows. */
typealias BrowserOptions = FilesUserConfig

/** A one-value callback (the default view choice). */
typealias ValueCallback2 = dm.ValueCallback2

/** The main toggles (favourites first, folders first, folder tree): SettingsTogglesContent's first block; a change sends its server key and "1" or "0" to [content]. */
@Composable
internal fun SettingsTogglesContent(settings: FilesUserConfig, content: (Any?, Any?) -> Any?) {
    SettingsTogglesContent(settings, content, 0).invoke(currentComposer, 0)
}

/** The display toggles (hidden files, type column, extensions, cropped previews): SettingsTogglesContent's second block. */
@Composable
internal fun AppearanceSettingsContent(settings: FilesUserConfig, content: (Any?, Any?) -> Any?) {
    SettingsTogglesContent(settings, content, 1).invoke(currentComposer, 0)
}

/** The default view choice: all files or personal files; a choice sends "files" or "personal" to [onSelect]. */
@Composable
internal fun ViewModeSelector(settings: FilesUserConfig, onSelect: ValueCallback2) {
    for ((value, label) in listOf("files" to "Все файлы", "personal" to "Личные файлы")) {
        Row(modifier = Modifier.fillMaxWidth().clickable { onSelect.invoke(value) }, verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = settings.defaultView == value, onClick = { onSelect.invoke(value) })
            Text(text = label)
        }
    }
}
