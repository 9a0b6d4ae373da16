/*
 * Builds two ordinal-to-case tables, each sized by its enum's values() so that every ordinal has a
 * slot. StorageLocation maps LOCAL to 1 and CLOUD to 2. MessageFilter maps UNREAD to 1, STARRED to
 * 2 and ALL to 3.
 */
package app.mail;

// Ordinal lookup tables for switches over StorageLocation and MessageFilter
public abstract class FolderMapping {
    public static final int[] $SwitchMap$app$mail$StorageLocation;
    public static final int[] $SwitchMap$app$mail$MessageFilter;

    static {
        int[] is = new int[StorageLocation.values().length];
        try {
            // A NoSuchFieldError for an unresolvable constant is caught, so that slot stays 0 and
            // the rest of the table still fills.
            is[StorageLocation.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[StorageLocation.CLOUD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mail$StorageLocation = is;
        int[] is1 = new int[MessageFilter.values().length];
        try {
            is1[MessageFilter.UNREAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[MessageFilter.STARRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[MessageFilter.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mail$MessageFilter = is1;
    }
}
