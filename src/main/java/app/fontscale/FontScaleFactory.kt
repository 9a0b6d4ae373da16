package app.fontscale

/** Compose's FontScaleConverterFactory: the non-linear converter for a font scale, if any. */
typealias FontScaleFactory = androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
