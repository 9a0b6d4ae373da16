/*
 * Three search filters, each holding its display label; getEntries returns ENTRIES, built once
 * from values() by ba.f0_2.o at class initialization.
 */
package app.mail;

public enum SearchFilter {
    MENTIONS_ME("Мои"),
    HAS_ATTACHMENTS("Имеет вложения"),
    LAST_7_DAYS("Последние 7 дней");

    private static final wl.a_2 ENTRIES = ba.f0_2.o(values());

    private final String label;

    SearchFilter(String label) {
        this.label = label;
    }

    public static wl.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
