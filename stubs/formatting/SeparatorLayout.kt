package formatting

/**
 * Material3's DateVisualTransformation (internal in the library): where the two date separators
 * sit in the formatted text and how many digits the pattern holds.
 */
class SeparatorLayout(val firstSeparator: Int, val secondSeparator: Int, val maxLength: Int)
