/*
 * Captured call to ScheduledMessagesActivity.ScheduledContent. The constructor stores every screen
 * argument (room token, UI state, date formatter, chat settings, callbacks, content lambdas,
 * thread title and editing flag). invoke replays the call with the Composer it receives, so each
 * run uses the same stored inputs.
 */
package app.chat3;

import androidx.compose.runtime.Composer;

import app.avatar.DateFormatter;

import theme.ChatSettingsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.talk.state.ScheduleState;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ScheduledContentComposable implements Function2 {

    public final ScheduledMessagesActivity activity;
    public final String roomToken;
    public final ScheduleState uiState;
    public final DateFormatter dateFormatter;
    public final ChatSettingsHolder chatSettings;
    public final dm.a_2 firstAction;
    public final dm.a_2 secondAction;
    public final dm.c_2 onSelected;
    public final Function3 content;
    public final Function2 header;
    public final dm.c_2 onConfirm;
    public final dm.c_2 onChanged;
    public final dm.c_2 onTimeChanged;
    public final String threadTitle;
    public final boolean isEditing;
    public final dm.c_2 onPin;

    public ScheduledContentComposable(ScheduledMessagesActivity activity, String roomToken, ScheduleState uiState, DateFormatter dateFormatter, ChatSettingsHolder chatSettings, dm.a_2 firstAction, dm.a_2 secondAction, dm.c_2 onSelected, Function3 content, Function2 header, dm.c_2 onConfirm, dm.c_2 onChanged, dm.c_2 onTimeChanged, String threadTitle, boolean isEditing, dm.c_2 onPin, int changed) {
        this.activity = activity;
        this.roomToken = roomToken;
        this.uiState = uiState;
        this.dateFormatter = dateFormatter;
        this.chatSettings = chatSettings;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.onSelected = onSelected;
        this.content = content;
        this.header = header;
        this.onConfirm = onConfirm;
        this.onChanged = onChanged;
        this.onTimeChanged = onTimeChanged;
        this.threadTitle = threadTitle;
        this.isEditing = isEditing;
        this.onPin = onPin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer; obj2 is cast to Integer and dereferenced only as a check, so a
        // null second argument throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
        // The dm.a_2 and dm.c_2 fields are cast to Function0 and Function1 at this point, so each
        // stored object must also implement the matching kotlin function interface, or this line
        // throws ClassCastException. The incoming Integer is not passed on; t2.q_2.J(1) and a
        // trailing 0 are fixed.
        this.activity.ScheduledContent(this.roomToken, this.uiState, this.dateFormatter, this.chatSettings, (Function0) this.firstAction, (Function0) this.secondAction, (Function1) this.onSelected, this.content, this.header, (Function1) this.onConfirm, (Function1) this.onChanged, (Function1) this.onTimeChanged, this.threadTitle, this.isEditing, (Function1) this.onPin, composer, t2.q_2.J(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
