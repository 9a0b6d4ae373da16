/*
 * Adapts the package's top-level composables for two kinds of caller. The static functions take
 * the composer, changed flags and a default mask, resolve defaulted arguments with mod and on, and
 * draw the chosen composable with the given composer; many of them are aliases that forward to one
 * implementation. The @Composable overloads further down carry JvmName because, once the Compose
 * compiler appends a composer, changed and default ints, they would have the same JVM signature as
 * the static function of the same name.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The shared components of UiComponents.kt under the name their callers use. Compiled-style
 * callers (Java, and Kotlin that passes the Composer itself) get functions taking the Composer,
 * the changed flags and the default mask; Kotlin composables get composable overloads.
 */
/** The editor screen's buttons (ContentLambda) name these components Buttons. */
typealias Buttons = UiComponents

object UiComponents {

    // A composable lambda is a Function2(Composer, Int) at run time; running it with the caller's
    // composer draws it in place. Flag 1 forces the body to run rather than skip.
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /**
     * A set bit wins over a passed modifier: with default = 4 and bit 4, the caller's modifier is
     * dropped for plain Modifier.
     */
    private fun mod(modifier: Modifier?, default: Int, bit: Int): Modifier =
        if (modifier == null || default and bit != 0) Modifier else modifier

    /**
     * A defaulted flag is true, so default = 8 with bit 8 turns enabled on even when false was
     * passed.
     */
    private fun on(flag: Boolean, default: Int, bit: Int): Boolean = if (default and bit != 0) true else flag

    /**
     * Wraps a lambda that returns a value into one returning Unit, so callers' Function0 objects
     * fit components that expect () -> Unit; the result is discarded.
     */
    private fun action(onClick: () -> Any?): () -> Unit = { onClick() }

    // Buttons: (text, onClick, modifier, enabled, composer, changed, defaults); default bit 4 is
    // the modifier, bit 8 enabled.

    @JvmStatic
    fun PrimaryButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        draw(composer) { app.ui.compose2.iconButton(mod(modifier, default, 4), action(onClick), text, on(enabled, default, 8)) }

    /**
     * Lower-case alias; it forwards everything unchanged, mask included.
     */
    @JvmStatic
    fun primaryButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        PrimaryButton(text, onClick, modifier, enabled, composer, changed, default)

    /**
     * Another name for the filled button; same mask bits 4 and 8.
     */
    @JvmStatic
    fun PrimaryActionButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        PrimaryButton(text, onClick, modifier, enabled, composer, changed, default)

    /**
     * textButton takes text first and modifier third, while iconButton above takes modifier first,
     * so the argument order differs between these two bodies.
     */
    @JvmStatic
    fun SecondaryButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        draw(composer) { app.ui.compose2.textButton(text, action(onClick), mod(modifier, default, 4), on(enabled, default, 8)) }

    /**
     * Outlined, action, filter-chip and lower-case text buttons all forward here and so look the
     * same.
     */
    @JvmStatic
    fun OutlinedActionButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        SecondaryButton(text, onClick, modifier, enabled, composer, changed, default)

    @JvmStatic
    fun outlinedButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        SecondaryButton(text, onClick, modifier, enabled, composer, changed, default)

    @JvmStatic
    fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        SecondaryButton(text, onClick, modifier, enabled, composer, changed, default)

    @JvmStatic
    fun FilterChipButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        SecondaryButton(text, onClick, modifier, enabled, composer, changed, default)

    @JvmStatic
    fun textButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        SecondaryButton(text, onClick, modifier, enabled, composer, changed, default)

    /**
     * Same mask bits as the others, drawn as the plain text button.
     */
    @JvmStatic
    fun TextActionButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        draw(composer) { app.ui.compose2.plainTextButton(text, action(onClick), mod(modifier, default, 4), on(enabled, default, 8)) }

    /**
     * Dialog buttons share TextActionButton's look.
     */
    @JvmStatic
    fun DialogTextButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        TextActionButton(text, onClick, modifier, enabled, composer, changed, default)

    /**
     * Static form with the mask; its composable namesake below is renamed to gradientButtonContent
     * so the two don't clash.
     */
    @JvmStatic
    fun gradientButton(text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        draw(composer) { app.ui.compose2.gradientButton(text, action(onClick), mod(modifier, default, 4), on(enabled, default, 8)) }

    /** The confirm button of a dialog, with its arguments in the order its caller passes them. */
    @JvmStatic
    fun DialogConfirmButton(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Any?, text: String, enabled: Boolean) =
        draw(composer) { app.ui.compose2.iconButton(modifier ?: Modifier, action(onClick), text, enabled) }

    /**
     * No default mask here: only a null modifier is replaced, and enabled is used as passed.
     */
    @JvmStatic
    fun refreshButton(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Any?, enabled: Boolean) =
        draw(composer) { app.ui.compose2.refreshButton(modifier ?: Modifier, action(onClick), enabled) }

    /**
     * A null onRetry stays null instead of being wrapped, so showErrorMessage receives no retry
     * action.
     */
    @JvmStatic
    fun showErrorMessage(changed: Int, composer: Composer, modifier: Modifier?, onRetry: (() -> Any?)?, message: String) =
        draw(composer) { app.ui.compose2.showErrorMessage(modifier ?: Modifier, onRetry?.let { action(it) }, message) }

    /**
     * Alias with the same argument order, changed and composer first.
     */
    @JvmStatic
    fun ErrorState(changed: Int, composer: Composer, modifier: Modifier?, onRetry: (() -> Any?)?, message: String) =
        showErrorMessage(changed, composer, modifier, onRetry, message)

    // Containers and fields.

    @JvmStatic
    fun columnContainer(modifier: Modifier?, content: @Composable () -> Unit, composer: Composer, changed: Int) =
        draw(composer) { app.ui.compose2.columnContainer(modifier ?: Modifier, content) }

    @JvmStatic
    fun rowContainer(modifier: Modifier?, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        draw(composer) { app.ui.compose2.rowContainer(modifier ?: Modifier, content) }

    /**
     * Callers without a mask get 0, so a non-null modifier is always kept.
     */
    @JvmStatic
    fun contentColumn(modifier: Modifier?, overlay: @Composable () -> Unit, content: @Composable () -> Unit, composer: Composer, changed: Int) =
        contentColumn(modifier, overlay, content, composer, changed, 0)

    /**
     * Here bit 1 stands for the modifier, since it is the first parameter.
     */
    @JvmStatic
    fun contentColumn(modifier: Modifier?, overlay: @Composable () -> Unit, content: @Composable () -> Unit, composer: Composer, changed: Int, default: Int) =
        draw(composer) { app.ui.compose2.contentColumn(mod(modifier, default, 1), overlay, content) }

    /**
     * Mask bits: 16 modifier, 32 dismissText, 64 confirmEnabled; the bits below 16 belong to the
     * four required arguments.
     */
    @JvmStatic
    fun showConfirmationDialog(
        title: String, onDismiss: () -> Any?, confirmText: String, onConfirm: () -> Any?, modifier: Modifier?,
        dismissText: String?, confirmEnabled: Boolean, content: b3.j_2,
        composer: Composer, changed: Int, default: Int
    ) = draw(composer) {
        // A null dismissText or bit 32 gives the label "Отмена"; the content is invoked inside the
        // dialog with that scope's currentComposer and changed 0.
        app.ui.compose2.showConfirmationDialog(
            title, action(onDismiss), confirmText, action(onConfirm), mod(modifier, default, 16),
            if (dismissText == null || default and 32 != 0) "Отмена" else dismissText, on(confirmEnabled, default, 64)
        ) { content.invoke(currentComposer, 0) }
    }

    /**
     * The modifier ignores the mask and is replaced only when null; bits 8, 16 and 32 cover the
     * click, the long click and the trailing actions.
     */
    @JvmStatic
    fun labeledTextField(
        modifier: Modifier?, enabled: Boolean, label: String?, onClick: (() -> Any?)?, onLongClick: (() -> Any?)?,
        trailing: (@Composable RowScope.() -> Unit)?, content: @Composable ColumnScope.() -> Unit,
        composer: Composer, changed: Int, default: Int
    ) = draw(composer) {
        // Bit 8 removes the tap action even when onClick was given.
        val click = if (default and 8 != 0) null else onClick?.let { action(it) }
        // A defaulted long click reuses the tap: default = 16 with onClick set makes a long press
        // do the same as a tap.
        val longClick = if (default and 16 != 0) click else onLongClick?.let { action(it) }
        // A missing trailing slot becomes an empty lambda, so labeledTextField always gets a
        // non-null row.
        val actions: @Composable RowScope.() -> Unit = if (default and 32 != 0 || trailing == null) { {} } else trailing
        app.ui.compose2.labeledTextField(modifier ?: Modifier, enabled, label, click, longClick, actions, content)
    }

    /** A field: (value, onValueChange, placeholder, modifier, maxLines, transformation, keyboard options, keyboard actions, submit). */
    @JvmStatic
    fun inputTextField(
        value: String, onValueChange: (String) -> Any?, placeholder: String, modifier: Modifier?, maxLines: Int,
        transformation: VisualTransformation?, options: KeyboardOptions?, actions: KeyboardActions?, trailing: (() -> Any?)?,
        composer: Composer, changed: Int, default: Int
    ) = draw(composer) {
        // Bits: 8 modifier, 16 maxLines, 32 transformation, 64 options, 128 actions, 256 trailing.
        // With default = 80 (16 + 64) the field gets one line and KeyboardOptions.Default while
        // the other arguments are kept.
        app.ui.compose2.inputTextField(
            value, { onValueChange(it) }, placeholder, mod(modifier, default, 8), if (default and 16 != 0) 1 else maxLines,
            if (transformation == null || default and 32 != 0) VisualTransformation.None else transformation,
            if (options == null || default and 64 != 0) KeyboardOptions.Default else options,
            if (actions == null || default and 128 != 0) KeyboardActions.Default else actions,
            if (default and 256 != 0) null else trailing?.let { action(it) }
        )
    }

    /** The same field with the keyboard options and actions in the form the code builds them (y1.l0_2, y1.k0_2). */
    @JvmStatic
    fun inputTextField(
        value: String, onValueChange: (String) -> Any?, placeholder: String, modifier: Modifier?, maxLines: Int,
        transformation: VisualTransformation?, options: y1.l0_2?, actions: y1.k0_2?, trailing: (() -> Any?)?,
        composer: Composer, changed: Int, default: Int
    ) = inputTextField(value, onValueChange, placeholder, modifier, maxLines, transformation, options?.a, actions?.a, trailing, composer, changed, default)

    /**
     * Alias of inputTextField with the same parameters and mask bits.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: (String) -> Any?, placeholder: String, modifier: Modifier?, maxLines: Int,
        transformation: VisualTransformation?, options: KeyboardOptions?, actions: KeyboardActions?, trailing: (() -> Any?)?,
        composer: Composer, changed: Int, default: Int
    ) = inputTextField(value, onValueChange, placeholder, modifier, maxLines, transformation, options, actions, trailing, composer, changed, default)

    /**
     * Alias of inputTextField with the same parameters and mask bits.
     */
    @JvmStatic
    fun TextInputField(
        value: String, onValueChange: (String) -> Any?, placeholder: String, modifier: Modifier?, maxLines: Int,
        transformation: VisualTransformation?, options: KeyboardOptions?, actions: KeyboardActions?, trailing: (() -> Any?)?,
        composer: Composer, changed: Int, default: Int
    ) = inputTextField(value, onValueChange, placeholder, modifier, maxLines, transformation, options, actions, trailing, composer, changed, default)

    /**
     * Alias of inputTextField with the same parameters and mask bits.
     */
    @JvmStatic
    fun TextInput(
        value: String, onValueChange: (String) -> Any?, placeholder: String, modifier: Modifier?, maxLines: Int,
        transformation: VisualTransformation?, options: KeyboardOptions?, actions: KeyboardActions?, trailing: (() -> Any?)?,
        composer: Composer, changed: Int, default: Int
    ) = inputTextField(value, onValueChange, placeholder, modifier, maxLines, transformation, options, actions, trailing, composer, changed, default)

    // Composable forms for Kotlin composables.

    @Composable
    @JvmName("textButtonContent")
    fun textButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        app.ui.compose2.textButton(text, onClick, modifier, enabled)

    /**
     * Both TextButton and textButton render the same text button; each needs its own JvmName to
     * stay apart from the static function of its name.
     */
    @Composable
    @JvmName("TextButtonContent")
    fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        app.ui.compose2.textButton(text, onClick, modifier, enabled)

    /**
     * Renamed for the same reason, since the static SecondaryButton has the same erased
     * parameters.
     */
    @Composable
    @JvmName("SecondaryButtonContent")
    fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        app.ui.compose2.textButton(text, onClick, modifier, enabled)

    /**
     * Renamed to avoid the static gradientButton; the capitalised form below draws the same
     * button.
     */
    @Composable
    @JvmName("gradientButtonContent")
    fun gradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        app.ui.compose2.gradientButton(text, onClick, modifier, enabled)

    /**
     * Same component as gradientButton, under a capitalised name and its own JVM name.
     */
    @Composable
    @JvmName("GradientButtonContent")
    fun GradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        app.ui.compose2.gradientButton(text, onClick, modifier, enabled)

    /**
     * No JvmName here, because the object has no static plainTextButton for it to clash with.
     */
    @Composable
    fun plainTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        app.ui.compose2.plainTextButton(text, onClick, modifier, enabled)

    /** A text action sharing its row with others, e.g. "Email" and "Позвонить" on a contact card. */
    @Composable
    fun labeledAction(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        app.ui.compose2.textButton(label, onClick, modifier)

    /**
     * A list's loading frame: a spinner in place of the content during the first load, a bar over
     * the content during a reload (ComposeSwitchLambda kind 3, the calendar; it passes null for the
     * three middle arguments). The modifier is the screen's own (EventsScreen's), so it is applied whatever the
     * default mask says: that caller passes it with bit 1 of its mask set.
     */
    @JvmStatic
    fun RefreshContainer(
        modifier: Modifier?, loading: Boolean, refreshing: Boolean, onRefresh: Any?, indicator: Any?, alignment: Any?,
        content: b3.j_2, composer: Composer, changed: Int, default: Int
    ) = draw(composer) {
        // In a Box, later children draw over earlier ones, which is what lets the refresh bar
        // overlay the content.
        Box(modifier ?: Modifier) {
            // The content is a column (ContentLambda's calendar takes a q1.t_2 scope and weights its list).
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center)) else Column(Modifier.fillMaxSize()) { content.b(q1.t_2.a, currentComposer, 0) }
            // Drawn last and aligned to the top, so it covers the list's first rows; when loading
            // and refreshing are both true, the bar shows above the spinner.
            if (refreshing) LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}
