package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.iconButton
import app.ui.compose2.plainTextButton
import app.ui.compose2.textButton

/** The main action of a form: a filled accent button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    iconButton(modifier, onClick, text, enabled)

/** A settings action: an outlined button. */
@Composable
fun SettingsButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    textButton(text, onClick, modifier, enabled)

/** A small text-only action, e.g. removing a list entry. */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    plainTextButton(text, onClick, modifier, enabled)
