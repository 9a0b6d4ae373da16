/*
 * Holds one shared folder entry, the outbox, created once when the class initializes.
 */
package app.mail;

public abstract class MailFolders {
    public static final MailFolderEntry OUTBOX;

    static {
        OUTBOX = new MailFolderEntry(
                0,
                0,
                "Исходящие",
                "outbox",
                MessageFilter.ALL,
                0
        );
    }
}
