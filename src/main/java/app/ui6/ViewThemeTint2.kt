package app.ui6

import android.content.Context
import androidx.core.content.ContextCompat
import app.avatar.DimensionUtils
import com.google.android.material.card.MaterialCardView
import ru.torvanex.pelrotra.mobile.R
import theme.ChatSettingsHolder

/**
 * Themes one reaction chip [card] (AppUtils.bindCategoryChips, through ChatSettingsHolder.withScheme): the user's
 * own reaction is outlined in the primary colour; in a message with replies the chip takes the incoming bubble's colour.
 */
class ViewThemeTint2(
    private val isSelected: Boolean,
    private val card: MaterialCardView,
    private val theme: ChatSettingsHolder,
    private val hasReplies: Boolean,
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        card.setCardBackgroundColor(
            ContextCompat.getColor(context, if (hasReplies) R.color.bg_message_list_incoming_bubble else R.color.bg_default)
        )
        card.strokeColor = ContextCompat.getColor(context, R.color.colorPrimary)
        card.strokeWidth = if (isSelected) DimensionUtils.dpToPx(1f, context).toInt() else 0
        return Unit
    }
}
