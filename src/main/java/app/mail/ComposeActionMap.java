/*
 * Maps each ComposeMode constant's ordinal to a fixed case number (REPLY 1, REPLY_ALL 2, FORWARD
 * 3, NEW 4), and switches branch on those numbers.
 */
package app.mail;

// Ordinal lookup table for switches over ComposeMode
public abstract class ComposeActionMap {
    public static final int[] $SwitchMap$app$mail$ComposeMode;

    static {
        // Sized by values() so every ordinal has a slot; a constant that cannot be resolved raises
        // NoSuchFieldError, which is swallowed, so its slot stays 0 and class initialization still
        // completes.
        int[] is = new int[ComposeMode.values().length];
        try {
            is[ComposeMode.REPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ComposeMode.REPLY_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ComposeMode.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ComposeMode.NEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mail$ComposeMode = is;
    }
}
