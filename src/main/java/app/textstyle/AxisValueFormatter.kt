package app.textstyle

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

/** Formats one variation axis as CSS font-variation-settings text, e.g. 'wght' 700.0. */
@OptIn(ExperimentalTextApi::class)
class AxisValueFormatter(private val density: Density) : (FontVariation.Setting) -> CharSequence {
    override fun invoke(setting: FontVariation.Setting): CharSequence =
        "'" + setting.axisName + "' " + setting.toVariationValue(density)
}
