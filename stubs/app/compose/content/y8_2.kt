package app.compose.content

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Material 3 TextFieldKt under its R8 name: a is TextField(value: String, ...) in compiled form, its default
 * mask laid out over the full parameter list.
 */
object y8_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?,
        visualTransformation: VisualTransformation?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runIn(composer) {
        val single = if (isDefault(defaults, 17)) false else singleLine
        // readOnly, isError, prefix, suffix, keyboard options and actions and interactionSource
        // are never passed, so they always keep the library defaults, and changed is ignored.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
            enabled = if (isDefault(defaults, 3)) true else enabled,
            textStyle = if (isDefault(defaults, 5) || textStyle == null) LocalTextStyle.current else textStyle,
            label = slot(label),
            placeholder = slot(placeholder),
            leadingIcon = slot(leadingIcon),
            trailingIcon = slot(trailingIcon),
            supportingText = slot(supportingText),
            visualTransformation = if (isDefault(defaults, 14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
            singleLine = single,
            maxLines = if (isDefault(defaults, 18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (isDefault(defaults, 19)) 1 else minLines,
            shape = if (isDefault(defaults, 21) || shape == null) TextFieldDefaults.shape else shape,
            colors = if (isDefault(defaults, 22) || colors == null) TextFieldDefaults.colors() else colors,
        )
    }
}
