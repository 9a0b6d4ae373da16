package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The pieces the task and support forms build from: the app's buttons and text colours, and a labelled text field. */

/** An outlined text field filling the width, with [label] above its text; one line unless [minLines] asks for more. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = minLines <= 1,
        minLines = minLines,
    )
}

/** The form's main action (app.ui's filled accent button). */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.ui.PrimaryButton(text, onClick, modifier, enabled)

/** A secondary action (app.ui's outlined button). */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.ui.SecondaryButton(text, onClick, modifier, enabled)

/** The colour of a field's label. */
val LabelColor: Color get() = ui.LabelColor

/** The colour of a form's title. */
val TitleColor: Color get() = app.ui.compose2.TitleColor
