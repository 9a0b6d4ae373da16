package theming

import android.content.Context
import android.content.res.Configuration
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.SchemeTonalSpot
import messages.ChatMessage
import ru.torvanex.pelrotra.mobile.R

/** The chat's theming of plain views: the colour scheme of the app's primary colour. */
class PlatformTheming {
    /** The tonal scheme of the primary colour, dark when the context is in night mode. */
    fun schemeFor(context: Context): DynamicScheme {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        return SchemeTonalSpot(Hct.fromInt(ContextCompat.getColor(context, R.color.colorPrimary)), night, 0.0)
    }

    companion object {
        /** The alpha of secondary (label) text. */
        const val ALPHA = 0.6f

        /** Tints a quote's frame: the primary colour when the quoted message is the user's own, else the contrast text colour. */
        @JvmStatic
        fun themeParentMessage(platform: PlatformTheming, parent: ChatMessage, message: ChatMessage, container: RelativeLayout) {
            val context = container.context
            val own = parent.actorId != null && parent.actorId == message.user?.userId
            val color = if (own) ContextCompat.getColor(context, R.color.colorPrimary) else ContextCompat.getColor(context, R.color.textColorMaxContrast)
            container.background?.mutate()?.setTint(color)
        }
    }
}
