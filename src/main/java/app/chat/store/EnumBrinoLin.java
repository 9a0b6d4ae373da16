/*
 * Builds six lookup tables, one per enum from the conversation and participant models, that turn a
 * constant's ordinal into a small case number starting at 1. All the work runs once, in the static
 * initializer, when the class is first loaded. Each table is filled and then stored in its public
 * static final field, and nothing else in the class changes afterwards.
 */
package app.chat.store;

import ru.pelrotra.talk.models.json.conversations.ConversationEnums;
import ru.pelrotra.talk.models.json.participants.Participant;

/**
 * Abstract and holding only static state, so it cannot be instantiated directly; loading it runs
 * the static block below exactly once.
 */
public abstract class EnumBrinoLin {
    /**
     * Indexed by LobbyState ordinal; holds 1 for all-participants, 2 for moderators-only and 0 for
     * any other constant. The five fields below follow the same scheme for their own enums.
     */
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$LobbyState;
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$NotificationLevel;
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ObjectType;
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$participants$Participant$ParticipantType;
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ConversationReadOnlyState;
    public static final int[] $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ConversationType;

    static {
        // Sizing each array by values().length makes every ordinal of that enum a valid index;
        // slots for constants not assigned below keep Java's default 0, which matches none of the
        // case numbers 1 and up.
        int[] iArr = new int[ConversationEnums.LobbyState.values().length];
        // Each assignment sits in its own try so that, if a named constant cannot be resolved
        // while the class initializes, the NoSuchFieldError is swallowed. That one slot stays 0,
        // the remaining constants are still mapped, and the class still loads.
        try {
            // Example: if LOBBY_STATE_ALL_PARTICIPANTS had ordinal 0, slot 0 would get 1, so
            // looking up that constant's ordinal yields case 1.
            iArr[ConversationEnums.LobbyState.LOBBY_STATE_ALL_PARTICIPANTS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ConversationEnums.LobbyState.LOBBY_STATE_MODERATORS_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$LobbyState = iArr;
        // NotificationLevel gets 1 to 4 in the order DEFAULT, ALWAYS, MENTION, NEVER, which is the
        // order of this list, not the enum's ordinal order.
        int[] iArr2 = new int[ConversationEnums.NotificationLevel.values().length];
        try {
            iArr2[ConversationEnums.NotificationLevel.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[ConversationEnums.NotificationLevel.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[ConversationEnums.NotificationLevel.MENTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[ConversationEnums.NotificationLevel.NEVER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$NotificationLevel = iArr2;
        // ObjectType maps eight constants to 1..8; the case number stays tied to each constant, so
        // reordering the enum shifts ordinals but not these numbers.
        int[] iArr3 = new int[ConversationEnums.ObjectType.values().length];
        try {
            iArr3[ConversationEnums.ObjectType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.SHARE_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.FILE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.ROOM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.EVENT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.PHONE_TEMPORARY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.PHONE_PERSIST.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr3[ConversationEnums.ObjectType.INSTANT_MEETING.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ObjectType = iArr3;
        // ParticipantType maps seven constants, from DUMMY as 1 to GUEST_MODERATOR as 7.
        int[] iArr4 = new int[Participant.ParticipantType.values().length];
        try {
            iArr4[Participant.ParticipantType.DUMMY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[Participant.ParticipantType.OWNER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[Participant.ParticipantType.MODERATOR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[Participant.ParticipantType.USER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[Participant.ParticipantType.GUEST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[Participant.ParticipantType.USER_FOLLOWING_LINK.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr4[Participant.ParticipantType.GUEST_MODERATOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$pelrotra$talk$models$json$participants$Participant$ParticipantType = iArr4;
        // ConversationReadOnlyState has two entries: read-write as 1 and read-only as 2.
        int[] iArr5 = new int[ConversationEnums.ConversationReadOnlyState.values().length];
        try {
            iArr5[ConversationEnums.ConversationReadOnlyState.CONVERSATION_READ_WRITE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr5[ConversationEnums.ConversationReadOnlyState.CONVERSATION_READ_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ConversationReadOnlyState = iArr5;
        // ConversationType maps seven constants, from DUMMY as 1 to NOTE_TO_SELF as 7; any
        // constant not listed reads as 0.
        int[] iArr6 = new int[ConversationEnums.ConversationType.values().length];
        try {
            iArr6[ConversationEnums.ConversationType.DUMMY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr6[ConversationEnums.ConversationType.ROOM_TYPE_ONE_TO_ONE_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr6[ConversationEnums.ConversationType.ROOM_GROUP_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr6[ConversationEnums.ConversationType.ROOM_PUBLIC_CALL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr6[ConversationEnums.ConversationType.ROOM_SYSTEM.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr6[ConversationEnums.ConversationType.FORMER_ONE_TO_ONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr6[ConversationEnums.ConversationType.NOTE_TO_SELF.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$pelrotra$talk$models$json$conversations$ConversationEnums$ConversationType = iArr6;
    }
}
