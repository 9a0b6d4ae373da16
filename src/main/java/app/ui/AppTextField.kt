/*
 * Wraps Material3's OutlinedTextField as a single-line field whose text the caller owns: value is
 * shown as given, and each edit goes to onValueChange, which must feed it back.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's one-line text field; placeholder shows while it is empty. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // An empty placeholder passes null, so no placeholder slot is drawn; fillMaxWidth extends the
    // caller's modifier instead of replacing it.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        placeholder = if (placeholder.isEmpty()) null else { { Text(placeholder) } },
        singleLine = true,
        keyboardOptions = keyboardOptions
    )
}
