/*
 * Wraps one integer, given directly or parsed from a theming capability's main color, and returns
 * it as the state, the primary color and the age threshold that chooses between slot sets. The
 * capability constructor also checks the three element colors and the text color, and only logs
 * element colors that fail to parse.
 */
package app.lockscreen

import android.content.Context
import android.graphics.Color
import android.util.Log
import app.core.ActionDispatcher
import app.core.ColorTextAction
import app.core.ColorUtils
import app.settings.EmptySlots
import app.settings.ResolvedValue
import ru.pelrotra.talk.models.json.capabilities.ThemingCapability

class ThemeColor : ContextCheck, ResolvedValue {
    val themeId: Int

    constructor(style: Int) {
        themeId = style
    }

    constructor(themeing: ThemingCapability?, colorUtil: ColorUtils) {
        // When the capability is null, themeing?.color is null, so parseColorOrDefault gets null
        // along with the ActionDispatcher default.
        themeId = ColorUtils.parseColorOrDefault(themeing?.color, ActionDispatcher(0, colorUtil))
        var v = themeing?.colorElement
        // Null or blank element colors are skipped. A malformed one makes Color.parseColor throw
        // IllegalArgumentException, which is logged so that construction still succeeds.
        if (!v.isNullOrBlank()) {
            try {
                Color.parseColor(v)
            } catch (iae: IllegalArgumentException) {
                Log.w(ColorUtils.TAG, "Invalid color: $v", iae)
            }
        }

        v = themeing?.colorElementBright
        if (!v.isNullOrBlank()) {
            try {
                Color.parseColor(v)
            } catch (iae: IllegalArgumentException) {
                Log.w(ColorUtils.TAG, "Invalid color: $v", iae)
            }
        }

        v = themeing?.colorElementDark
        if (!v.isNullOrBlank()) {
            try {
                Color.parseColor(v)
            } catch (iae: IllegalArgumentException) {
                Log.w(ColorUtils.TAG, "Invalid color: $v", iae)
            }
        }

        // The text color's default is built from themeId, so themeId must be assigned before this
        // line.
        ColorUtils.parseColorOrDefault(themeing?.colorText, ColorTextAction(colorUtil, themeId, 0))
    }

    override fun pickByAge(elapsed: Long, early: EmptySlots, late: EmptySlots,
                           fallback: EmptySlots): EmptySlots {
        // The threshold is themeId times one million. With themeId 3, elapsed 2,999,999 picks
        // early and 3,000,000 picks late, and fallback is ignored.
        return if (elapsed < themeId * 1_000_000L) early else late
    }

    override fun pickDefault(elapsed: Long, early: EmptySlots, late: EmptySlots,
                             fallback: EmptySlots): EmptySlots {
        return fallback
    }

    override val style = 0

    override val state: Int
        get() = themeId

    override fun checkFlag(context: Context, flag: Boolean): Int {
        return 0
    }

    override fun primaryColor(context: Context): Int {
        return themeId
    }
}
