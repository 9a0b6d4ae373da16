/*
 * Builds, once at class load, a table indexed by conversation type ordinal that maps the four
 * listed types to 1 through 4 for switch case labels; every other type keeps the array default of
 * 0.
 */
package app.chat.state;

import ru.pelrotra.talk.models.json.conversations.ConversationEnums;

public abstract class ConversationTypeMap {
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ConversationType;

    // Maps each conversation type's ordinal to its switch case index.
    static {
        // Sized from values() so any ordinal is a valid index; each try leaves its slot at 0 if
        // that constant cannot be linked at run time.
        int[] map = new int[ConversationEnums.ConversationType.values().length];
        try {
            map[ConversationEnums.ConversationType.ROOM_TYPE_ONE_TO_ONE_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationEnums.ConversationType.ROOM_GROUP_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationEnums.ConversationType.ROOM_PUBLIC_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationEnums.ConversationType.ROOM_SYSTEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ConversationType = map;
    }
}
