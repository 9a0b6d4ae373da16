package app.ui.compose2

import android.content.Context
import androidx.core.content.ContextCompat
import ru.torvanex.pelrotra.mobile.R
import theme.ChatSettingsHolder

/**
 * A reaction chip's colour (AppUtils.bindCategoryChips, through ChatSettingsHolder.withScheme) for the chip row
 * [holder]: kind 1 is the count's text colour, the primary colour on the user's own reaction.
 */
class ViewThemeTint(
    private val isSelected: Boolean,
    private val holder: Any?,
    private val theme: ChatSettingsHolder,
    private val kind: Int,
) : (Context) -> Any {
    override fun invoke(context: Context): Any =
        ContextCompat.getColor(context, if (isSelected) R.color.colorPrimary else R.color.high_emphasis_text)
}
