package app.compose.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.inputTextField

/** The event form's text field (app.mail.scheduleEventFormContent): the app's input field, label as placeholder, minLines rows. */
@Composable
fun inputField(value: String, onValueChange: (String) -> Unit, label: String, minLines: Int = 1) =
    inputTextField(value, onValueChange, label, Modifier.fillMaxWidth(), maxLines = minLines)

/** The app's gradient and text buttons (app.ui.compose2) under the names the event form imports. */
@Composable
fun gradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.ui.compose2.gradientButton(text, onClick, modifier, enabled)

@Composable
fun textButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.ui.compose2.textButton(text, onClick, modifier, enabled)
