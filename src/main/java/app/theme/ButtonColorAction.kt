package app.theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import ru.torvanex.pelrotra.mobile.R

/**
 * Colours an invitation row's button with the app's primary colour (InvitationAdapter, through
 * ChatSettingsHolder.applyScheme): kind 2 (the reject button, given after the themer) its text, kind 4 (the accept
 * button, given before it) its fill.
 */
class ButtonColorAction(first: Any, second: Any, private val kind: Int) : (Context) -> Any {
    private val button = (if (kind == 4) first else second) as MaterialButton

    override fun invoke(context: Context): Any {
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        if (kind == 4) button.backgroundTintList = ColorStateList.valueOf(primary) else button.setTextColor(primary)
        return Unit
    }
}
