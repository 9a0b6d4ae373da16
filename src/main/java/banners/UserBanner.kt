package banners

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import runtime.composeWith

/** A user's banner (app.chat.ui.ComposeContentLambda kind 10): the user's name; [onClick] is its tap. */
object UserBanner {
    fun content(name: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        composeWith(composer) { TextButton(onClick = { onClick() }) { Text(name) } }
}
