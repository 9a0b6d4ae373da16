package banners

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A user's banner (app.chat.ui.ComposeContentLambda kind 10): the user's name; [onClick] is its tap. */
object UserBanner {
    @Suppress("UNCHECKED_CAST")
    fun content(name: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        (@Composable { TextButton(onClick = { onClick() }) { Text(name) } } as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
