/*
 * Three ticket states, each carrying a display title in Russian that getTitle returns. Declaration
 * order fixes the ordinals that TicketStatusMapping reads.
 */
package support;

import wl.EnumEntries;


public enum TicketStatus {
    New("Новые"),
    Progress("В работе"),
    Closed("Закрыт");

    private static final EnumEntries ENTRIES = new EnumEntries<>(values());

    private final String title;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private TicketStatus(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}
