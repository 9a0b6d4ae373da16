package activities

import androidx.activity.ComponentActivity
import theme.ChatSettingsHolder

/** The talk screens' base activity: a ComponentActivity with the chat theming (viewThemeUtils). */
open class BaseActivity : ComponentActivity() {
    val viewThemeUtils = ChatSettingsHolder()
}
