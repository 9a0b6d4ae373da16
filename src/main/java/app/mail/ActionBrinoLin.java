/*
 * Builds two static tables that map enum ordinals to fixed case numbers, so code can switch on an
 * int instead of on the enum. Each slot is set in its own try block that swallows
 * NoSuchFieldError, so a constant missing at run time leaves its slot at 0 and class
 * initialization still completes.
 */
package app.mail;

public abstract class ActionBrinoLin {
    public static final int[] $SwitchMap$app$mail$ComposeMode;
    public static final int[] $SwitchMap$app$mail$StorageLocation;

    static {
        // Sized by values().length, so every ordinal is in range: REPLY gets 1, NEW gets 4, and
        // any unlisted constant reads 0.
        int[] composeModes = new int[ComposeMode.values().length];
        try {
            composeModes[ComposeMode.REPLY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            composeModes[ComposeMode.REPLY_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            composeModes[ComposeMode.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            composeModes[ComposeMode.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$mail$ComposeMode = composeModes;
        int[] storageLocations = new int[StorageLocation.values().length];
        try {
            storageLocations[StorageLocation.CLOUD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            storageLocations[StorageLocation.LOCAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$mail$StorageLocation = storageLocations;
    }
}
