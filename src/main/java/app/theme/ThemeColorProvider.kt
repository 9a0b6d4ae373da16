package app.theme

import android.content.Context
import android.graphics.Color
import dm.Action
import ru.torvanex.pelrotra.mobile.R
import app.view.ViewUtils

/** Type 0 gives the primary color, any other type the primary color at 12% opacity. */
class ThemeColorProvider(
  private val context: Context,
  private val type: Int
) : Action {
  override fun invoke(): Int {
    return when (type) {
      0 -> ViewUtils.resolveColor(context, attrRes = R.attr.colorPrimary)
      else -> ViewUtils.resolveColor(context, attrRes = R.attr.colorPrimary).let { color ->
        val alpha = (255 * 0.12f).toInt()
        // 255 * 0.12 is 30.6, truncated to alpha 30. Only the opacity changes; the RGB channels
        // stay the primary color's.
        Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
      }
    }
  }
}
