/*
 * Lets Java-style callers reach the package's buttons and text field: each static function
 * resolves its arguments against the defaults mask, puts a null modifier back to Modifier, and
 * passes the resulting composable to composeWith with the caller's composer.
 */
package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import runtime.composeWith

/**
 * UiComponents' controls as compiled callers reach them (ScreenLambda): arguments, then the composer, the changed
 * flags and the default mask (bit i set: argument i takes its default).
 */
object F7Controls {
    /**
     * Bit 8 stands for enabled; with defaults = 8 and enabled = false the button is still enabled,
     * since a defaulted enabled is true.
     */
    @JvmStatic
    fun textButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { textButton(text, onClick, modifier ?: Modifier, defaults and 8 != 0 || enabled) }

    /**
     * Same mask handling as textButton, drawn as the plain text button.
     */
    @JvmStatic
    fun smallButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { plainTextButton(text, onClick, modifier ?: Modifier, defaults and 8 != 0 || enabled) }

    /**
     * Bit 16 forces maxLines to 1: defaults = 16 with maxLines = 5 gives a single-line field. The
     * untyped arguments are checked with as?, so null or another type falls back to None or
     * Default.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: (Any?) -> Unit, placeholder: String, modifier: Modifier?, maxLines: Int,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        // trailing is cast with a plain as, so a non-null value that is not a function throws
        // ClassCastException here instead of falling back.
        @Suppress("UNCHECKED_CAST")
        inputTextField(
            value, { onValueChange(it) }, placeholder, modifier ?: Modifier,
            if (defaults and 16 != 0) 1 else maxLines,
            visualTransformation as? VisualTransformation ?: VisualTransformation.None,
            keyboardOptions as? KeyboardOptions ?: KeyboardOptions.Default,
            keyboardActions as? KeyboardActions ?: KeyboardActions.Default,
            trailing as (() -> Unit)?,
        )
    }
}
