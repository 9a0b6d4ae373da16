package app.fonts

import androidx.compose.ui.text.font.FontVariation

/** A font loaded from a font resource, with the variation settings applied to it. */
class ResourceFontSpec(
    @JvmField val resId: Int,
    @JvmField val variationSettings: FontVariation.Settings,
)
