package activities

import androidx.activity.ComponentActivity
import theme.ChatSettingsHolder

/** The talk screens' base activity: a ComponentActivity with the chat theming (viewThemeUtils). */
open class BaseActivity : ComponentActivity() {
    val viewThemeUtils = ChatSettingsHolder()

    /** The same theming under the name the compiled screens read it by (TalkLambdaDispatcher kind 23, Message2 kind 12). */
    fun getThemeUtils(): ChatSettingsHolder = viewThemeUtils
}
