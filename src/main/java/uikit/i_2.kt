package uikit

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui.compose2.AppColors

/**
 * Kind 5: the contacts search field's decoration: a placeholder while [text] is empty, under the
 * field itself.
 */
class i_2(val text: String, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box {
                if (text.isEmpty()) Text("\u041f\u043e\u0438\u0441\u043a \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043e\u0432", color = Color(AppColors.textSecondary.toULong()))
                @Suppress("UNCHECKED_CAST")
                (innerTextField as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
