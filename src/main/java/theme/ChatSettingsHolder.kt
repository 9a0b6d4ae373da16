package theme

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.core.view.allViews
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import ru.torvanex.pelrotra.mobile.R
import schemes.SchemeRegistry
import ui.SchemeRegistryItem
import ui.SchemeRegistryPair

/**
 * The chat's view theming, read by the screens as viewThemeUtils (its talk part: the bubble colours);
 * the Talk injector builds it (as ThemeUtils) from the current server's schemes and its parts.
 */
class ChatSettingsHolder(
    val schemes: SchemeRegistry? = null,
    val primaryItem: SchemeRegistryItem? = null,
    val secondaryItem: SchemeRegistryItem? = null,
    val pair: SchemeRegistryPair? = null,
    val helper: ViewThemeHelper? = null,
    val singlePair: SchemeRegistryPair? = null,
) {
    val talk: ChatSettingsHolder get() = this

    /** Its Material Components part. */
    val material: ChatSettingsHolder get() = this

    /** Its view-theming base part (withScheme). */
    val themeHelper: ChatSettingsHolder get() = this

    /** Runs [block] with the colour source for [view] (its context: the app theme's colours) and returns its result. */
    fun withScheme(view: View, block: (Context) -> Any?): Any? = block(view.context)

    /** Themes a Material [view]: runs [action] with its colour source (withScheme). */
    fun applyScheme(view: View, action: (Context) -> Any?) {
        withScheme(view, action)
    }

    /** Colours a text input's box outline and hint with the app's primary colour. */
    fun colorTextInputLayout(layout: TextInputLayout) {
        val primary = ContextCompat.getColor(layout.context, R.color.colorPrimary)
        layout.boxStrokeColor = primary
        layout.hintTextColor = ColorStateList.valueOf(primary)
    }

    /** Its button, input and dialog parts (conversation2.RenameConversationDialog). */
    val buttonTheme: ChatSettingsHolder get() = this
    val inputTheme: ChatSettingsHolder get() = this
    val dialogTheme: ChatSettingsHolder get() = this

    /** Colours [buttons]' text with the app's primary colour. */
    fun applyToButtons(vararg buttons: Button?) {
        for (button in buttons) button?.setTextColor(ContextCompat.getColor(button.context, R.color.colorPrimary))
    }

    /** Tints the image buttons in [view] with the app's primary colour. */
    fun applyToLayout(view: View) {
        val primary = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.colorPrimary))
        view.allViews.filterIsInstance<ImageButton>().forEach { it.imageTintList = primary }
    }

    fun applyToInputLayout(layout: TextInputLayout) = colorTextInputLayout(layout)

    /** The dialog takes its colours from [context]'s Material theme, which [builder] already uses. */
    @Suppress("UNUSED_PARAMETER")
    fun applyAlertTheme(context: Context, builder: MaterialAlertDialogBuilder) = builder

    val platform: theming.PlatformTheming by lazy { theming.PlatformTheming() }

    /**
     * The Material 3 colour scheme the Talk screens are drawn in (ScheduledMessagesActivity's, the contacts
     * picker's and the conversation creation's themes): the light or dark default, by [context]'s night mode,
     * with the app's primary colour.
     */
    fun getColorScheme(context: Context): androidx.compose.material3.ColorScheme {
        val primary = androidx.compose.ui.graphics.Color(ContextCompat.getColor(context, R.color.colorPrimary))
        val night = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
        return if (night) androidx.compose.material3.darkColorScheme(primary = primary)
        else androidx.compose.material3.lightColorScheme(primary = primary)
    }

    /** A silent message gets the plain bubble, any other the app's primary colour. */
    fun getMessageBubbleColor(context: Context, silent: Boolean): Int =
        ContextCompat.getColor(context, if (silent) R.color.bg_message_list_incoming_bubble else R.color.colorPrimary)
}

/** The view themer under the Talk injector's name for it. */
typealias ThemeUtils = ChatSettingsHolder

/** The view themer under the rename dialog's name for it. */
typealias ChatSettings = ChatSettingsHolder
