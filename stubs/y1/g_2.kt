package y1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.content.isDefault
import app.compose.content.runIn

/**
 * Compose foundation BasicTextField(value: String, ...) as compiled calls pass it: (value,
 * onValueChange, modifier, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
 * maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
 * decorationBox, composer, changed, changed1, defaults). The default mask has the real function's
 * layout, where enabled (bit 3) comes before readOnly (bit 4), so the arguments from textStyle on
 * sit one bit higher than their place in the call; enabled is always left at its default.
 */
object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, interactionSource: MutableInteractionSource?,
        cursorBrush: Brush?, decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runIn(composer) {
        val single = !isDefault(defaults, 8) && singleLine
        val actions = when (keyboardActions) {
            is KeyboardActions -> keyboardActions
            is k0_2 -> keyboardActions.a
            else -> KeyboardActions.Default
        }
        val box: (@Composable (@Composable () -> Unit) -> Unit)? = if (isDefault(defaults, 15) || decorationBox == null) {
            null
        } else if (decorationBox is ComposableLambda) {
            // A remembered composable lambda (b3.k.c) is every FunctionN at once, so a cast to the
            // one-argument type fails Kotlin's arity check: call its one-argument invoke instead.
            { inner: @Composable () -> Unit -> decorationBox.invoke(inner, currentComposer, 0) }
        } else {
            decorationBox as @Composable (@Composable () -> Unit) -> Unit
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
            readOnly = !isDefault(defaults, 4) && readOnly,
            textStyle = if (isDefault(defaults, 5)) TextStyle.Default else textStyle ?: TextStyle.Default,
            keyboardOptions = if (isDefault(defaults, 6)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = if (isDefault(defaults, 7)) KeyboardActions.Default else actions,
            singleLine = single,
            maxLines = if (isDefault(defaults, 9)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (isDefault(defaults, 10)) 1 else minLines,
            visualTransformation = if (isDefault(defaults, 11)) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
            onTextLayout = if (isDefault(defaults, 12)) ({}) else onTextLayout ?: {},
            interactionSource = if (isDefault(defaults, 13)) null else interactionSource,
            cursorBrush = if (isDefault(defaults, 14)) SolidColor(Color.Black) else cursorBrush ?: SolidColor(Color.Black),
            decorationBox = box ?: { inner -> inner() },
        )
    }
}
