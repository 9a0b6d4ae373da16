/*
 * Captures every argument of TalkScreensKt.ChatScreen so the call can be replayed as a
 * two-argument function whose first argument is the Composer. invoke turns the two stored flag
 * words into fresh ones through t2.q_2.J and calls ChatScreen with the stored values in the order
 * they were captured. No field changes after construction, so each call repeats the same
 * arguments.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

public final class ChatScreenLambda implements Function2 {
    public final AuthSession state;
    public final TalkUiState form;
    public final String title;
    public final dm.c_2 content;
    public final dm.a_2 onBack;
    public final dm.a_2 onFilter;
    public final dm.a_2 onSearch;
    public final boolean loading;
    public final dm.a_2 onEmojiClick;
    public final dm.a_2 onAttach;
    public final dm.a_2 onReply;
    public final dm.a_2 onCancelReply;
    public final dm.a_2 onReact;
    public final dm.a_2 onDismissEmoji;
    public final dm.c_2 onRoomSelect;
    public final Function2 roomListContent;
    public final dm.c_2 onUserSelect;
    public final Function2 participantsContent;
    public final dm.c_2 onCreateRoom;
    public final dm.c_2 onRefresh;
    public final dm.a_2 onSearchChange;
    public final dm.a_2 onDismiss;
    /**
     * changed and changed2 are the flag words of the captured call. Only changed gets bit 0 set
     * before J; changed2 goes to J as stored.
     */
    public final int changed;
    public final int changed2;

    /**
     * Stores every argument as given; none is checked for null here.
     */
    public ChatScreenLambda(
            AuthSession state,
            TalkUiState form,
            String title,
            dm.c_2 content,
            dm.a_2 onBack,
            dm.a_2 onFilter,
            dm.a_2 onSearch,
            boolean loading,
            dm.a_2 onEmojiClick,
            dm.a_2 onAttach,
            dm.a_2 onReply,
            dm.a_2 onCancelReply,
            dm.a_2 onReact,
            dm.a_2 onDismissEmoji,
            dm.c_2 onRoomSelect,
            Function2 roomListContent,
            dm.c_2 onUserSelect,
            Function2 participantsContent,
            dm.c_2 onCreateRoom,
            dm.c_2 onRefresh,
            dm.a_2 onSearchChange,
            dm.a_2 onDismiss,
            int changed,
            int changed2) {

        this.state = state;
        this.form = form;
        this.title = title;
        this.content = content;
        this.onBack = onBack;
        this.onFilter = onFilter;
        this.onSearch = onSearch;
        this.loading = loading;
        this.onEmojiClick = onEmojiClick;
        this.onAttach = onAttach;
        this.onReply = onReply;
        this.onCancelReply = onCancelReply;
        this.onReact = onReact;
        this.onDismissEmoji = onDismissEmoji;
        this.onRoomSelect = onRoomSelect;
        this.roomListContent = roomListContent;
        this.onUserSelect = onUserSelect;
        this.participantsContent = participantsContent;
        this.onCreateRoom = onCreateRoom;
        this.onRefresh = onRefresh;
        this.onSearchChange = onSearchChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * The second argument is never read, and the first must be a Composer or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Forcing bit 0: changed 6 becomes 7 before J, while changed 7 stays 7.
        int changedFlags = t2.q_2.J(this.changed | 1);
        int changedFlags2 = t2.q_2.J(this.changed2);

        // Argument order must match ChatScreen's parameter list. Most callbacks share the types
        // dm.a_2 or dm.c_2, so swapping two of them would still compile but wire up the wrong
        // handler.
        TalkScreensKt.ChatScreen(
                this.state,
                this.form,
                this.title,
                this.content,
                this.onBack,
                this.onFilter,
                this.onSearch,
                this.loading,
                this.onEmojiClick,
                this.onAttach,
                this.onReply,
                this.onCancelReply,
                this.onReact,
                this.onDismissEmoji,
                this.onRoomSelect,
                this.roomListContent,
                this.onUserSelect,
                this.participantsContent,
                this.onCreateRoom,
                this.onRefresh,
                this.onSearchChange,
                this.onDismiss,
                composer,
                changedFlags,
                changedFlags2
        );

        return kotlin.Unit.INSTANCE;
    }
}
