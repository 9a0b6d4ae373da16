/*
 * Shared Compose building blocks for screens: a confirmation dialog, full-screen and card
 * containers, an error panel with optional retry, a screen scaffold with a toolbar, a text input
 * and several pill-shaped buttons, all colored through the ThemeColors alias of Palette. The
 * pieces build on one another. The dialog wraps its body in rowContainer and ends with a
 * textButton and an iconButton. contentColumn draws over columnContainer. labeledTextField puts
 * refreshButton in its toolbar and falls back to showErrorMessage, which reuses textButton.
 * inputTextField uses newlinePattern to keep single-line fields free of line terminators.
 */
package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.compose2.Palette as ThemeColors

// Pattern for matching all line terminator characters
// Includes: \n (LF), \r (CR), \u000B (VT), \u000C (FF), \u2028 (LS), \u2029 (PS), \u0085 (NEL)
val newlinePattern =
    Regex("[\\r\\n\\u000B\\u000C\\u2028\\u2029\\u0085]")

/**
 * Simple confirm dialog used by screens.
 */
@Composable
fun showConfirmationDialog(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    dismissText: String = "Отмена",
    confirmEnabled: Boolean = true,
    content: @Composable (() -> Unit)
) {
    // Closing the dialog from outside calls onDismiss, the same callback as the dismiss button, so
    // callers handle both ways of closing in one place.
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier styles the card inside the dialog, which stacks the title, the
        // content and the buttons from top to bottom.
        rowContainer(modifier) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content()
            // spacedBy with Alignment.End packs the buttons against the right edge with 8dp gaps,
            // dismiss first and confirm last.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
            ) {
                // Dismiss stays enabled, so the dialog can still be closed while confirm is
                // disabled.
                textButton(dismissText, onDismiss)
                // confirmText is the visible label of the accent button; with confirmEnabled
                // false, onConfirm cannot fire. Nothing here closes the dialog after a confirm, so
                // onConfirm must do that if it is needed.
                iconButton(onClick = onConfirm, description = confirmText, enabled = confirmEnabled)
            }
        }
    }
}

/**
 * Full-screen layout: the content is drawn on the columnContainer background, and overlay is
 * layered above it, anchored to the bottom edge.
 */
@Composable
fun contentColumn(
    modifier: Modifier = Modifier,
    overlay: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Box children paint in declaration order, so the overlay declared after the content is drawn
    // on top of it.
    Box(modifier = modifier.fillMaxSize()) {
        // A fresh Modifier is passed here so that the caller's modifier is applied only once, on
        // the outer Box.
        columnContainer(modifier = Modifier.fillMaxSize()) {
            content()
        }
        // Overlay pinned to the bottom edge above the main content
        Box(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            overlay()
        }
    }
}

/**
 * Centered error panel made of a round "!" badge and the message, with a retry button only when
 * onRetry is non-null.
 */
@Composable
fun showErrorMessage(modifier: Modifier, onRetry: (() -> Unit)?, message: String) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background, so the rectangular fill is cut to a 56dp circle;
        // reversing the two would paint a square.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(ThemeColors.scrim.copy(alpha = 0.12f), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text("!", color = ThemeColors.scrim, fontSize = 30.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = message,
            color = ThemeColors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        if (onRetry != null) {
            Spacer(modifier = Modifier.height(16.dp))
            textButton("Повторить", onRetry)
        }
    }
}

/**
 * Compact outlined pill showing only the ↻ glyph; its minimum of 36dp on both axes keeps the
 * target usable despite the small content padding.
 */
@Composable
fun refreshButton(modifier: Modifier = Modifier, onClick: () -> Unit, enabled: Boolean) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 36.dp).widthIn(min = 36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = ThemeColors.surfaceVariant,
            contentColor = ThemeColors.primary
        ),
        border = BorderStroke(1.dp, ThemeColors.outline),
        contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
    ) {
        Text("↻")
    }
}

/**
 * Card-style column with 8dp rounded corners, a surface fill, a 1dp border and 12dp inner padding,
 * filling the available width.
 */
@Composable
fun rowContainer(modifier: Modifier, content: @Composable (ColumnScope.() -> Unit)) {
    val shape = RoundedCornerShape(8.dp)
    // Order matters: the clip and background shape the fill, the border draws on the same shape,
    // and the padding comes last so the content sits 12dp inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(shape)
            .background(ThemeColors.surface, RectangleShape)
            .border(1.dp, ThemeColors.border, shape)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun columnContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier.fillMaxSize().background(ThemeColors.onSecondary, RectangleShape)
    ) {
        content()
    }
}

/**
 * Screen scaffold with an optional toolbar, a spinner, and then either an error panel or the
 * content. While enabled is true, the spinner shows and the refresh button is disabled. A
 * non-blank label is shown as an error message in place of the content, with onLongClick, which
 * defaults to onClick, as its retry action.
 */
@Composable
fun labeledTextField(
    modifier: Modifier,
    enabled: Boolean,
    label: String?,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = onClick,
    trailing: @Composable (RowScope.() -> Unit) = {},
    content: @Composable (ColumnScope.() -> Unit)
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar appears only when onClick is non-null; when it is null, the trailing actions
        // are not shown at all.
        if (onClick != null) {
            // Toolbar: actions and refresh button pushed to the end
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes all the free width and pushes the action row to the
                // end.
                Spacer(modifier = Modifier.weight(1f))
                // The action row scrolls horizontally so that many trailing actions do not
                // overflow, and its scroll position is remembered across recompositions.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    trailing()
                    if (onClick != null) {
                        // The refresh button is disabled exactly while the spinner below is shown,
                        // and it always comes after the caller's trailing actions.
                        refreshButton(onClick = onClick, enabled = !enabled)
                    }
                }
            }
        }
        if (enabled) {
            CircularProgressIndicator(color = ThemeColors.accent)
        }
        // A blank label such as "  " counts as no error. For example, label "Timeout" shows the
        // error panel, while null or "" shows the content.
        if (label != null && !label.isBlank()) {
            // Both branches take weight(1f), so either one fills the height left over after the
            // toolbar and the spinner.
            showErrorMessage(Modifier.fillMaxWidth(1f).weight(1f), onLongClick, label)
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(1f).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }
}

/**
 * Rounded outlined input: textStyle feeds visualTransformation, colors supplies the keyboard
 * options and shape the keyboardActions. In single-line mode, trailing acts as a submit callback,
 * fired by Enter or by an incoming line break.
 */
@Composable
fun inputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    textStyle: VisualTransformation = VisualTransformation.None,
    colors: KeyboardOptions = KeyboardOptions.Default,
    shape: KeyboardActions = KeyboardActions.Default,
    trailing: (() -> Unit)? = null
) {
    // Any maxLines of 1 or less, including 0 or a negative value, makes the field single-line.
    val singleLine = maxLines <= 1
    // Single-line fields never auto-correct or capitalize
    val keyboardOptions = if (singleLine) {
        // Only keyboardType and imeAction are kept from colors; capitalization and autocorrect are
        // forced off.
        KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrectEnabled = false,
            keyboardType = colors.keyboardType,
            imeAction = colors.imeAction
        )
    } else {
        colors
    }
    // The Enter handling is attached only when trailing is set and the field is single-line;
    // otherwise the field gets the caller's modifier plus full width.
    val fieldModifier = modifier.fillMaxWidth(1f).then(
        if (trailing != null && singleLine) {
            // Enter submits the field instead of inserting a line break
            Modifier
                .onPreviewKeyEvent { event ->
                    if (event.key == Key.Enter && event.type == KeyEventType.KeyDown) {
                        // Preview handlers run before the text field sees the key, so returning
                        // true fires trailing once per key-down and keeps that Enter from reaching
                        // the field.
                        trailing()
                        true
                    } else {
                        // Other keys, and the Enter key-up, go on to the field; the chained
                        // onKeyEvent then marks any Enter that bubbles back up as handled.
                        false
                    }
                }
                .onKeyEvent { event -> event.key == Key.Enter }
        } else {
            Modifier
        }
    )
    // Because minLines and maxLines both receive this value, the height is fixed; for example,
    // maxLines 4 gives a field that is always 4 rows tall.
    val lines = if (singleLine) 1 else maxLines
    val fieldShape = RoundedCornerShape(100.dp)
    // The container color is the same for both focus states; only the border changes to accent on
    // focus.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color(0xFFFDFDFD),
        unfocusedContainerColor = Color(0xFFFDFDFD),
        cursorColor = ThemeColors.accent,
        focusedBorderColor = ThemeColors.accent,
        unfocusedBorderColor = ThemeColors.border
    )
    // The lambda is rebuilt whenever value changes, so the comparison below always sees the
    // current text rather than a stale captured one.
    val handleValueChange: (String) -> Unit = remember(singleLine, onValueChange, value, trailing) {
        { newValue: String ->
            if (singleLine && newlinePattern.containsMatchIn(newValue)) {
                // Line terminators can still arrive by paste or by IME commit, and every match is
                // stripped; for example, "ab\r\ncd" becomes "abcd".
                val cleaned = newlinePattern.replace(newValue, "")
                // The update is skipped when the stripping only undid the terminator; for example,
                // value "ab" with newValue "ab\n" cleans back to "ab".
                if (cleaned != value) {
                    onValueChange(cleaned)
                }
                // trailing fires whenever a terminator arrived, even when the text did not change,
                // so a typed or pasted newline acts as a submit.
                trailing?.invoke()
            } else {
                onValueChange(newValue)
            }
        }
    }
    OutlinedTextField(
        value = value,
        onValueChange = handleValueChange,
        modifier = fieldModifier,
        label = { Text(placeholder) },
        visualTransformation = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = shape,
        singleLine = singleLine,
        maxLines = lines,
        minLines = lines,
        shape = fieldShape,
        colors = fieldColors
    )
}

/**
 * Pill button filled with a gradient from gradientStart to gradientEnd, with a soft accent-tinted
 * shadow and a minimum height of 44dp.
 */
@Composable
fun gradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val shape = RoundedCornerShape(100.dp)
    val gradient = Brush.linearGradient(listOf(ThemeColors.gradientStart, ThemeColors.gradientEnd))
    // The container is transparent whether the button is enabled or disabled, so the gradient Box
    // is the only fill and disabling does not change the background.
    Button(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 44.dp)
            .shadow(
                4.dp,
                shape,
                ambientColor = ThemeColors.accent.copy(alpha = 0.1f),
                spotColor = ThemeColors.accent.copy(alpha = 0.18f)
            ),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Zero content padding together with fillMaxSize lets the gradient cover the whole button
        // inside the shape.
        Box(
            modifier = Modifier.fillMaxSize().background(gradient, shape),
            contentAlignment = Alignment.Center
        ) {
            Text(text)
        }
    }
}

/**
 * Outlined pill with a surfaceVariant fill, primary text and a 1dp outline border, at least 40dp
 * tall; the dialog and the error panel both use it.
 */
@Composable
fun textButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = ThemeColors.surfaceVariant,
            contentColor = ThemeColors.primary
        ),
        border = BorderStroke(1.dp, ThemeColors.outline)
    ) {
        Text(text)
    }
}

/**
 * Filled accent pill whose description is shown as its visible text; when disabled, it switches to
 * a border fill with onSurface text.
 */
@Composable
fun iconButton(modifier: Modifier = Modifier, onClick: () -> Unit, description: String, enabled: Boolean) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ThemeColors.accent,
            contentColor = ThemeColors.onAccent,
            disabledContainerColor = ThemeColors.border,
            disabledContentColor = ThemeColors.onSurface
        )
    ) {
        Text(description)
    }
}

/**
 * Borderless button in the primary color that falls back to onSurface when disabled and keeps
 * Material's default size.
 */
@Composable
fun plainTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = ThemeColors.primary,
            disabledContentColor = ThemeColors.onSurface
        )
    ) {
        Text(text)
    }
}
