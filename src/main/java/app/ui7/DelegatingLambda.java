/*
 * One Function2 class serves four Compose content callbacks. Each constructor sets kind and stores
 * its arguments in the shared arg0 to arg8 slots, and invoke casts the slots back to that
 * constructor's types and calls the matching composable. Kind 0 builds a screen through
 * EmptySlots.Content and remembers its click actions in the composer. Kind 1 calls
 * TalkCallActivity.CallContent, kind 2 calls ScheduledMessagesActivity.MessageItem, and any other
 * kind calls on.m_2.d with grid arguments. Because the slot order differs from one constructor to
 * the next, the type in a slot depends on kind.
 */
package app.ui7;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function2;

import app.avatar.DateFormatter;
import app.sync2.CallEventHandler;
import app.talk.TalkCallLaunch;
import app.ui.compose2.ScreenLambda;

import ru.pelrotra.talk.models.json.chat.ChatMessageJson;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.pelrotra.talk.models.json.opengraph.Reference;
import ru.pelrotra.talk.models.json.status.Status;
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity;

import theme.ChatSettingsHolder;

import t2.n2;

import users.ConversationUser;

public final class DelegatingLambda implements Function2 {
    /**
     * kind is set only by the constructors, to 0, 1, 2 or 3, and it picks the branch in invoke.
     */
    public final int kind;
    /**
     * The Object slots hold different types for each kind, and invoke casts them back, so a slot
     * filled with another type fails there with ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * arg3 is the only primitive slot, and every branch passes it on as a boolean argument of the
     * composable it calls.
     */
    public final boolean arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;

    /**
     * Kind 3: lazy grid arguments, handed to on.m_2.d by the default branch of invoke.
     */
    public DelegatingLambda(t1.a_2 arg0, Modifier arg1, androidx.compose.foundation.lazy.grid.LazyGridState arg2, q1.l1_2 arg4, Arrangement.Vertical arg5,
            Arrangement.Horizontal arg6, m1.k1_2 arg7, boolean arg3, dm.c_2 arg8, int changed) {
        this.kind = 3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg3 = arg3;
        this.arg8 = arg8;
    }

    /**
     * Kind 1: arguments for TalkCallActivity.CallContent; the two strings go into arg2 and arg4
     * and are passed on in that order.
     */
    public DelegatingLambda(TalkCallActivity arg0, TalkCallLaunch arg1, String arg2, String arg4, boolean arg3,
            CallEventHandler arg5, LinkedHashSet arg6, dm.a_2 arg7, dm.c_2 arg8, int changed) {
        this.kind = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
    }

    /**
     * Kind 0: screen state for EmptySlots.Content; invoke reads arg4 as the Status state and casts
     * arg8 to n2 to read a Boolean from it.
     */
    public DelegatingLambda(t2.d1_2 arg0, p2.w0_2 arg1, ConversationUser arg2, t2.u0_2 arg4, boolean arg3,
            CallParams arg5, Activity arg6, Context arg7, t2.u0_2 arg8) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
    }

    /**
     * Kind 2: two messages, a reference, a formatter, settings and two actions for
     * ScheduledMessagesActivity.MessageItem.
     */
    public DelegatingLambda(ScheduledMessagesActivity arg0, ChatMessageJson arg1, ChatMessageJson arg2, Reference arg4,
            DateFormatter arg5, ChatSettingsHolder arg6, dm.a_2 arg7, dm.a_2 arg8, boolean arg3, int changed) {
        this.kind = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every slot is copied to a local first, and each branch then casts only the slots its
        // constructor filled.
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object arg8 = this.arg8;
        Object arg7 = this.arg7;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (kind) {
            case 0:
                t2.d1_2 mutableValue = (t2.d1_2) arg0;
                p2.w0_2 componentState = (p2.w0_2) arg1;
                ConversationUser conversationUser = (ConversationUser) arg2;
                t2.u0_2 mutableState = (t2.u0_2) arg4;
                CallParams callParams = (CallParams) arg5;
                Activity activity = (Activity) arg6;
                Context context = (Context) arg7;
                n2 composeState = (n2) arg8;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // For changed = 6 (binary 110) the low two bits equal 2, so shouldCompose is false
                // and forceFlag is 0; for 7, shouldCompose is true and forceFlag is 1.
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                t2.p_2 composerImpl = (t2.p_2) composer;
                // When T returns false, the else branch calls W and none of the content below is
                // built.
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    // status may be null here and is passed on without a check.
                    Status status = (Status) mutableState.getValue();
                    boolean booleanValue = ((Boolean) composeState.getValue()).booleanValue();
                    f3.t_2 list = callParams.items;
                    // The object from Q is reused unless f flags mutableValue or Q returned the
                    // marker t2.l.a; in that case a new action is built and given to n0. Each
                    // later block repeats this order of Q, then n0.
                    boolean invalid = composerImpl.f(mutableValue);
                    Object remembered = composerImpl.Q();
                    t2.e_2 composerEmpty = t2.l.a;
                    if (invalid || remembered == composerEmpty) {
                        remembered = new SetTrueAction(mutableValue, 1);
                        composerImpl.n0(remembered);
                    }
                    dm.a_2 action = (dm.a_2) remembered;
                    // These blocks also check callParams and activity through h, and the bitwise |
                    // runs all three calls even when the first one is true.
                    boolean invalid2 = composerImpl.f(mutableValue) | composerImpl.h(callParams) | composerImpl.h(activity);
                    Object remembered2 = composerImpl.Q();
                    if (invalid2 || remembered2 == composerEmpty) {
                        // Kind 0 shows an ItemKeyGetter with the current status; the kind 1 copy
                        // below shows a CreateTemplateFolderAction instead.
                        remembered2 = new ShowStatusAction(mutableValue, callParams, mutableState, activity, 0);
                        composerImpl.n0(remembered2);
                    }
                    dm.a_2 action2 = (dm.a_2) remembered2;
                    boolean invalid3 = composerImpl.f(mutableValue) | composerImpl.h(callParams) | composerImpl.h(activity);
                    Object remembered3 = composerImpl.Q();
                    if (invalid3 || remembered3 == composerEmpty) {
                        remembered3 = new ShowStatusAction(mutableValue, callParams, mutableState, activity, 1);
                        composerImpl.n0(remembered3);
                    }
                    dm.a_2 action3 = (dm.a_2) remembered3;
                    boolean invalid4 = composerImpl.f(mutableValue) | composerImpl.h(callParams) | composerImpl.h(activity);
                    Object remembered4 = composerImpl.Q();
                    if (invalid4 || remembered4 == composerEmpty) {
                        remembered4 = new ActivityLauncher(mutableValue, callParams, activity, 0);
                        composerImpl.n0(remembered4);
                    }
                    dm.a_2 action4 = (dm.a_2) remembered4;
                    boolean invalid5 = composerImpl.f(mutableValue) | composerImpl.h(callParams) | composerImpl.h(activity);
                    Object remembered5 = composerImpl.Q();
                    if (invalid5 || remembered5 == composerEmpty) {
                        remembered5 = new ActivityLauncher(mutableValue, callParams, activity, 1);
                        composerImpl.n0(remembered5);
                    }
                    // Two composable lambdas are wrapped by b3.k.c with distinct constant ints,
                    // and ScreenLambda variants 1 and 2 capture different values.
                    b3.j_2 activityContent = b3.k.c(1418474556, new ScreenLambda(callParams, activity, mutableValue, 1), composerImpl);
                    b3.j_2 statusContent = b3.k.c(-1407653202, new ScreenLambda(callParams, mutableState, context, 2), composerImpl);
                    // The five remembered actions come in the order they were built, followed by
                    // the two wrapped lambdas, the context and the composer.
                    EmptySlots.Content(mutableValue, componentState, conversationUser, status, this.arg3, booleanValue, list, action, action2, action3, action4, (dm.a_2) remembered5, activityContent, statusContent, context, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return unit;
            // Kinds 1, 2 and 3 ignore the value of changed: casting it and calling getClass only
            // throws if it is null or not an Integer, and t2.q_2.J receives a constant instead.
            case 1:
                TalkCallActivity talkCallActivity = (TalkCallActivity) arg0;
                TalkCallLaunch talkCallLaunch = (TalkCallLaunch) arg1;
                String str = (String) arg2;
                String str2 = (String) arg4;
                CallEventHandler callEventHandler = (CallEventHandler) arg5;
                LinkedHashSet linkedHashSet = (LinkedHashSet) arg6;
                dm.a_2 action5 = (dm.a_2) arg7;
                dm.c_2 callback = (dm.c_2) arg8;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // arg7 and arg8 are cast to Kotlin Function0 and Function1, so the stored dm
                // values must implement those interfaces.
                talkCallActivity.CallContent(talkCallLaunch, str, str2, this.arg3, callEventHandler, linkedHashSet, (kotlin.jvm.functions.Function0) action5, (kotlin.jvm.functions.Function1) callback, composer2, t2.q_2.J(1));
                return unit;
            case 2:
                ScheduledMessagesActivity scheduledMessagesActivity = (ScheduledMessagesActivity) arg0;
                ChatMessageJson chatItem = (ChatMessageJson) arg1;
                ChatMessageJson chatItem2 = (ChatMessageJson) arg2;
                Reference reference = (Reference) arg4;
                DateFormatter dateFormatter = (DateFormatter) arg5;
                ChatSettingsHolder chatSettings = (ChatSettingsHolder) arg6;
                dm.a_2 action6 = (dm.a_2) arg7;
                dm.a_2 action7 = (dm.a_2) arg8;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Both dm.a_2 actions are cast to Function0 and passed in the order they were
                // stored.
                scheduledMessagesActivity.MessageItem(chatItem, chatItem2, reference, dateFormatter, chatSettings, (kotlin.jvm.functions.Function0) action6, (kotlin.jvm.functions.Function0) action7, this.arg3, composer3, t2.q_2.J(1));
                return unit;
            // Reached for any kind other than 0, 1 or 2; only the grid constructor sets such a
            // value.
            default:
                t1.a_2 spec = (t1.a_2) arg0;
                Modifier modifier = (Modifier) arg1;
                androidx.compose.foundation.lazy.grid.LazyGridState listState = (androidx.compose.foundation.lazy.grid.LazyGridState) arg2;
                q1.l1_2 padding = (q1.l1_2) arg4;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) arg5;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) arg6;
                m1.k1_2 fling = (m1.k1_2) arg7;
                dm.c_2 content = (dm.c_2) arg8;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other branches, this one passes 1772593 rather than 1 to t2.q_2.J.
                on.m_2.d(spec, modifier, listState, padding, verticalArrangement, horizontalArrangement, fling, this.arg3, content, composer4, t2.q_2.J(1772593));
                return unit;
        }
    }
}
