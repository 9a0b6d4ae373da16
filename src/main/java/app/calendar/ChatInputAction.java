/*
 * Packs six small UI actions into one class: kind picks the branch inside a(), and five untyped
 * slots carry that branch's inputs, each cast back to its expected type when a() runs. The
 * branches confirm or run a pending event-draft action, load a chat message into edit states, open
 * an emoji popup, reformat typed text for a locale, build a p2.a3_2 from two Long values,
 * selectable dates and a locale, and dismiss a permission prompt before starting sign-in. Every
 * branch except kinds 3 and 4 returns kotlin.Unit.
 */
package app.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.vanniktech.emoji.EmojiEditText;

import java.util.Locale;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.pelrotra.talk.models.json.chat.ChatUtils;

public final class ChatInputAction implements dm.a_2 {
    /**
     * Values 0 to 4 select the matching case; any other value, including the 5 set by the first
     * constructor, runs the sign-in branch.
     */
    public final int kind;
    public final Object first, second, third, fourth, fifth;

    /**
     * Fixes kind to 5, so a() takes the default branch, and puts each argument in the slot that
     * branch reads.
     */
    public ChatInputAction(SharedPreferences preferences, t2.u0_2 promptState, kotlinx.coroutines.CoroutineScope scope, Context context, app.auth.AuthSession session) {
        this.kind = 5;
        this.first = preferences;
        this.fifth = promptState;
        this.second = scope;
        this.third = context;
        this.fourth = session;
    }

    public ChatInputAction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Takes the fifth slot first; the caller must put each object in the slot its kind's branch
     * casts from, or a() throws ClassCastException.
     */
    public ChatInputAction(t2.u0_2 fifth, Object first, t2.u0_2 second, t2.u0_2 third, Object fourth, int kind) {
        this.kind = kind;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                CalendarUiState calendarUiState = (CalendarUiState) first;
                CalendarEventDraft draft = (CalendarEventDraft) second;
                CalendarEventDraft originalDraft = (CalendarEventDraft) third;
                dm.a_2 action = (dm.a_2) fourth;
                t2.u0_2 confirmState = (t2.u0_2) fifth;
                // While a save or delete is in flight nothing happens. Otherwise a draft that
                // differs from the original raises the confirmation flag instead of running the
                // action, and an unchanged draft runs the action directly.
                if (!calendarUiState.saving && !calendarUiState.deleting) {
                    if (!draft.equals(originalDraft)) {
                        confirmState.setValue(Boolean.TRUE);
                    } else {
                        action.a();
                    }
                }
                return unit;

            case 1:
                t2.n2 itemSource = (t2.u0_2) fifth;
                t2.u0_2 itemState = (t2.u0_2) first;
                t2.u0_2 messageState = (t2.u0_2) second;
                t2.u0_2 fieldState = (t2.u0_2) third;
                t2.u0_2 dialogState = (t2.u0_2) fourth;
                int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                ru.pelrotra.talk.models.json.chat.ChatMessageJson chatItem = (ru.pelrotra.talk.models.json.chat.ChatMessageJson) itemSource.getValue();
                // A null current item leaves all four states untouched; a null parsed message
                // becomes an empty string, so the message and field states never receive null.
                if (chatItem != null) {
                    String parsedMessage = ChatUtils.Companion.getParsedMessage(chatItem.getMessage(), chatItem.getMessageParameters());
                    if (parsedMessage == null) {
                        parsedMessage = "";
                    }
                    itemState.setValue(chatItem);
                    messageState.setValue(parsedMessage);
                    fieldState.setValue(x4.x_2.x_2(parsedMessage, 0L, 6));
                    dialogState.setValue(Boolean.FALSE);
                }
                return unit;

            case 2:
                t2.n2 editTextState = (t2.u0_2) fifth;
                View view = (View) first;
                t2.u0_2 popupState = (t2.u0_2) second;
                t2.u0_2 textFieldState = (t2.u0_2) third;
                i4.l2 controller = (i4.l2) fourth;
                int defaultFlags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                EmojiEditText emojiEditText = (EmojiEditText) editTextState.getValue();
                if (emojiEditText != null) {
                    // The popup is built only when the state holds none, then kept in popupState
                    // so later calls reuse it; d() is called on whichever popup the state holds.
                    if (((ki.h_2) popupState.getValue()) == null) {
                        popupState.setValue(new ki.h_2(view, emojiEditText, new app.chat.ScheduledMessagesCallback(textFieldState), null, new app.core2.PendingTask(11, controller, textFieldState), 15868));
                    }
                    ki.h_2 emojiPopup = (ki.h_2) popupState.getValue();
                    if (emojiPopup != null) {
                        emojiPopup.d();
                    }
                }
                return unit;

            case 3:
                p2.m1_2 dateFormatter = (p2.m1_2) first;
                q2.u_2 dateFormatterSource = (q2.u_2) second;
                q2.b0_2 timeSource = (q2.b0_2) third;
                Locale locale = (Locale) fourth;
                t2.n2 textState = (t2.u0_2) fifth;
                String str = "";
                // Empty text skips formatting and yields an empty string. Otherwise the text is
                // read from the state again, passed with timeSource.c and the locale to
                // dateFormatterSource.c, and the result is formatted for the same locale.
                if (((androidx.compose.ui.text.input.TextFieldValue) textState.getValue()).getText().length() > 0) {
                    str = dateFormatter.a(dateFormatterSource.c(((androidx.compose.ui.text.input.TextFieldValue) textState.getValue()).getText(), timeSource.c, locale), locale);
                }
                return t2.q_2.A(str);

            case 4:
                return new p2.a3_2((Long) first, (Long) second, (jm.d_2) third, 0, (androidx.compose.material3.SelectableDates) fourth, (Locale) fifth);

            default:
                SharedPreferences sharedPreferences = (SharedPreferences) first;
                t2.u0_2 promptState = (t2.u0_2) fifth;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) second;
                Context context = (Context) third;
                app.auth.AuthSession authSession = (app.auth.AuthSession) fourth;
                // Hides the prompt and records true under the preference key before launching
                // sign-in; apply() writes the preference in the background instead of blocking
                // this call.
                promptState.setValue(Boolean.FALSE);
                sharedPreferences.edit().putBoolean("runtime_permissions_prompted_v2", true).apply();
                app.main.AppScreensKt.launchSignIn(coroutineScope, context, authSession);
                return unit;
        }
    }
}
