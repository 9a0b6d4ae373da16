/*
 * Static table mapping SearchFilter ordinals to case numbers 1 to 3 for int switches; unlisted
 * constants read 0, and a constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package app.mail;

public abstract class FilterBrinoLin {
    public static final int[] $SwitchMap$app$mail$MailFilter;

    static {
        int[] filters = new int[SearchFilter.values().length];
        try {
            filters[SearchFilter.MENTIONS_ME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            filters[SearchFilter.HAS_ATTACHMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            filters[SearchFilter.LAST_7_DAYS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$mail$MailFilter = filters;
    }
}
