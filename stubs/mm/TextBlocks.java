package mm;

/** Kotlin stdlib text block helpers: trimIndent. */
public final class TextBlocks {
    private TextBlocks() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
