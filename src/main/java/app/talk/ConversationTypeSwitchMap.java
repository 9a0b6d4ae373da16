/*
 * Builds, once at class load, a table from ConversationType ordinal to case number: ONE_TO_ONE
 * maps to 1 and GROUP to 2. A constant missing at run time leaves its slot at 0.
 */
package app.talk;

public abstract class ConversationTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ConversationType.values().length];
        try {
            iArr[ConversationType.ONE_TO_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConversationType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
