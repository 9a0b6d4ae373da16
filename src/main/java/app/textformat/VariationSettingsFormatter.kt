package app.textformat

object VariationSettingsFormatter {
    /**
     * Joins [settings] with [separator] (default ", ") after [transform]; bit 0 of [defaults] takes
     * the default separator, bits 1-4 stand for prefix, postfix, limit and truncation, which are
     * always the defaults here.
     */
    @JvmStatic
    fun <T> joinSettings(
        settings: List<T>,
        separator: CharSequence?,
        transform: (T) -> CharSequence,
        defaults: Int,
    ): String = settings.joinToString(if (defaults and 1 != 0 || separator == null) ", " else separator, transform = transform)
}
