package insets

import androidx.core.graphics.Insets

/** androidx.core's Insets under an invented name. */
class InsetValues(@JvmField val insets: Insets) {
    override fun toString() = insets.toString()

    companion object {
        @JvmStatic fun fromPlatform(insets: android.graphics.Insets) = InsetValues(Insets.toCompatInsets(insets))
    }
}
