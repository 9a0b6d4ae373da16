/*
 * Draws two kinds of screen section from one class. Kinds 0, 1 and 2 call
 * TalkScreensKt.ParticipantsSheet with an auth session, a TalkUiState and several callbacks. Kind
 * 3 calls ComposeScreens.TagInputField with two strings, a tag list and callbacks. The Object
 * fields hold different types for each kind, so invoke casts them back, and each constructor fills
 * them for one group of kinds only.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;
import app.mail.ComposeScreens;

public final class ChatListSectionLambda implements Function2 {
    public final int kind;
    /**
     * AuthSession for kinds 0 to 2, first text string for kind 3; items, tagsOrAction and
     * hintOrCallback switch type in the same way.
     */
    public final Object state;
    public final Object items;
    public final dm.c_2 onChange;
    public final Object tagsOrAction;
    public final boolean enabled;
    public final dm.c_2 onSubmit;
    public final dm.a_2 onClear;
    public final Object hintOrCallback;
    public final dm.a_2 onFocus;
    /**
     * Filled from the last constructor argument in the tag-input constructor and from the
     * second-to-last in the participants constructor.
     */
    public final int flags;

    /**
     * Always sets kind 3, so every instance built here takes the default branch in invoke.
     */
    public ChatListSectionLambda(String str, String str2, dm.c_2 valueCallback, List list, boolean z, dm.c_2 valueCallback2, dm.a_2 action, String str3, dm.a_2 action2, int i, int i10) {
        this.kind = 3;
        this.state = str;
        this.items = str2;
        this.onChange = valueCallback;
        this.tagsOrAction = list;
        this.enabled = z;
        this.onSubmit = valueCallback2;
        this.onClear = action;
        this.hintOrCallback = str3;
        this.onFocus = action2;
        this.flags = i10;
    }

    /**
     * The last argument becomes kind and must be 0, 1 or 2. Any other value reaches the default
     * branch, whose String cast fails on the AuthSession held in state.
     */
    public ChatListSectionLambda(boolean z, AuthSession authSession, TalkUiState talkUiState, dm.a_2 action, dm.a_2 action2, dm.c_2 valueCallback, dm.c_2 valueCallback2, dm.c_2 valueCallback3, dm.a_2 action3, int i, int i10) {
        this.kind = i10;
        this.enabled = z;
        this.state = authSession;
        this.items = talkUiState;
        this.onClear = action;
        this.onFocus = action2;
        this.onChange = valueCallback;
        this.onSubmit = valueCallback2;
        this.hintOrCallback = valueCallback3;
        this.tagsOrAction = action3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                AuthSession authSession = (AuthSession) this.state;
                TalkUiState talkUiState = (TalkUiState) this.items;
                dm.c_2 callback = (dm.c_2) this.hintOrCallback;
                dm.a_2 action = (dm.a_2) this.tagsOrAction;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags with bit 0 forced on go through t2.q_2.J: flags 4 becomes 5, and flags
                // 5 stays 5.
                int i = t2.q_2.J(this.flags | 1);
                TalkScreensKt.ParticipantsSheet(this.enabled, authSession, talkUiState, this.onClear, this.onFocus, this.onChange, this.onSubmit, callback, action, composer, i);
                break;
            }
            // Repeats kind 0 exactly, so kinds 0, 1 and 2 all draw the same sheet.
            case 1: {
                AuthSession authSession = (AuthSession) this.state;
                TalkUiState talkUiState = (TalkUiState) this.items;
                dm.c_2 callback = (dm.c_2) this.hintOrCallback;
                dm.a_2 action = (dm.a_2) this.tagsOrAction;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = t2.q_2.J(this.flags | 1);
                TalkScreensKt.ParticipantsSheet(this.enabled, authSession, talkUiState, this.onClear, this.onFocus, this.onChange, this.onSubmit, callback, action, composer, i);
                break;
            }
            case 2: {
                AuthSession authSession = (AuthSession) this.state;
                TalkUiState talkUiState = (TalkUiState) this.items;
                dm.c_2 callback = (dm.c_2) this.hintOrCallback;
                dm.a_2 action = (dm.a_2) this.tagsOrAction;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = t2.q_2.J(this.flags | 1);
                TalkScreensKt.ParticipantsSheet(this.enabled, authSession, talkUiState, this.onClear, this.onFocus, this.onChange, this.onSubmit, callback, action, composer, i);
                break;
            }
            default: {
                String text = (String) this.state;
                String text2 = (String) this.items;
                List tags = (List) this.tagsOrAction;
                String hint = (String) this.hintOrCallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the participants branches, a fixed 7 goes through t2.q_2.J, and the
                // stored flags travel separately as the last argument.
                int i = t2.q_2.J(7);
                ComposeScreens.TagInputField(text, text2, this.onChange, tags, this.enabled, this.onSubmit, this.onClear, hint, this.onFocus, composer, i, this.flags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
