/*
 * Names the four chat-list filters, each with a fixed Russian display label, and keeps one entries
 * holder built from values() when the enum loads.
 */
package app.talk;

public enum ConversationFilter {
    ALL("Все"),
    UNREAD("Непрочитанные"),
    FAVORITES("Избранное"),
    MENTIONS("Упоминания");

    private static final wl.a_2 entries = ba.f0_2.o(values());
    private final String label;

    ConversationFilter(String label) {
        this.label = label;
    }

    public static wl.a_2 getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
