/*
 * Packs the arguments of one of seven composable calls into one Function2 object, so the call can
 * be handed over as a two-argument lambda and run later. Each constructor stores a fixed classId
 * from 0 to 6 and spreads its arguments over the shared primary, secondary, action, extra, enabled
 * and flags fields. invoke switches on classId, casts those fields back to the types that
 * constructor stored, casts its first argument to Composer and calls the matching screen function.
 * Which field holds a given value differs between constructors, so a constructor and its invoke
 * case must be changed together.
 */
package app.files;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;
import theme.ChatSettingsHolder;
import app.mail.ComposeScreens;
import app.main.AppScreensKt;
import app.schedule.SchedulePickerPanel;

import app.dispatch.j_2;

import dm.a_2;
import dm.c_2;

import app.compose.content.aa_2;
import app.compose.content.i9_2;
import app.compose.content.y2_2;

import ru.pelrotra.talk.chat.ChatActivity;

import t2.d1_2;
import t2.l;
import t2.p_2;
import t2.q_2;

import androidx.compose.ui.graphics.vector.ImageVector;

import x1.d_2;

public final class ComposableWrapper implements Function2 {
    /**
     * Picks the invoke branch. Only the constructors set it, to values 0 to 6, and the default
     * branch handles 6.
     */
    public final int classId;
    /**
     * Untyped slot reused by every variant. What it holds depends on classId, as do secondary,
     * action and extra, so read it only through the cast in the matching invoke case.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object action;
    public final Object extra;
    /**
     * Forwarded as it is in branches 0, 2, 4 and 6. Branches 1, 3 and 5 first set its low bit and
     * pass the result through q_2.J, so flags 6 becomes 7 before that call.
     */
    public final int flags;

    /**
     * classId 3: the panel goes in extra and the two strings go in primary and secondary, matching
     * the casts in branch 3.
     */
    public ComposableWrapper(SchedulePickerPanel schedulePickerPanel, String str, String str2, boolean z, a_2 action, int i) {
        this.classId = 3;
        this.extra = schedulePickerPanel;
        this.primary = str;
        this.secondary = str2;
        this.enabled = z;
        this.action = action;
        this.flags = i;
    }

    /**
     * classId 5: shape goes in primary, style in secondary and content in extra.
     */
    public ComposableWrapper(boolean z, d_2 shape, a_2 action, i9_2 style, j_2 content, int i) {
        this.classId = 5;
        this.enabled = z;
        this.primary = shape;
        this.action = action;
        this.secondary = style;
        this.extra = content;
        this.flags = i;
    }

    /**
     * classId 6: the int i becomes flags and is later the third argument of NotificationDialog.
     */
    public ComposableWrapper(boolean z, AuthSession authSession, int i, a_2 action, c_2 callback, a_2 action2, int i2) {
        this.classId = 6;
        this.enabled = z;
        this.primary = authSession;
        this.flags = i;
        this.action = action;
        this.secondary = callback;
        this.extra = action2;
    }

    /**
     * classId 4: the label string goes in primary and the icon in secondary. flags comes from the
     * last int.
     */
    public ComposableWrapper(a_2 action, ImageVector icon, String str, Modifier modifier, boolean z, int i, int i2) {
        this.classId = 4;
        this.action = action;
        this.secondary = icon;
        this.primary = str;
        this.extra = modifier;
        this.enabled = z;
        this.flags = i2;
    }

    /**
     * classId 2: the activity is kept in extra and the state object in action, which branch 2
     * later casts to MutableState.
     */
    public ComposableWrapper(ChatActivity chatActivity, String str, d1_2 state, int i, String str2, boolean z) {
        this.classId = 2;
        this.extra = chatActivity;
        this.primary = str;
        this.action = state;
        this.flags = i;
        this.secondary = str2;
        this.enabled = z;
    }

    /**
     * classId 0: the three strings fill primary, secondary and extra in order. flags comes from
     * the last int.
     */
    public ComposableWrapper(String str, String str2, String str3, boolean z, a_2 action, int i, int i2) {
        this.classId = 0;
        this.primary = str;
        this.secondary = str2;
        this.extra = str3;
        this.enabled = z;
        this.action = action;
        this.flags = i2;
    }

    /**
     * classId 1: the three a_2 values fill action, secondary and extra.
     */
    public ComposableWrapper(String str, boolean z, a_2 action, a_2 action2, a_2 action3, int i) {
        this.classId = 1;
        this.primary = str;
        this.enabled = z;
        this.action = action;
        this.secondary = action2;
        this.extra = action3;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.flags;
        kotlin.Unit unit = Unit.INSTANCE;
        Object obj3 = this.extra;
        Object obj4 = this.secondary;
        Object obj5 = this.action;
        Object obj6 = this.primary;
        switch (i) {
            case 0:
                String str = (String) obj6;
                String str2 = (String) obj4;
                String str3 = (String) obj3;
                a_2 action = (a_2) obj5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A fixed constant, not flags, goes through q_2.J here. flags is passed separately
                // as the last argument.
                int changedFlags = q_2.J(433);
                BrowserScreens.ImageItem(str, str2, str3, this.enabled, action, composer, changedFlags, i2);
                return unit;
            case 1:
                String str4 = (String) obj6;
                a_2 action2 = (a_2) obj5;
                a_2 action3 = (a_2) obj4;
                a_2 action4 = (a_2) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the fields: the changed value and the composer
                // come first, then the three actions and the text, with enabled last.
                ComposeScreens.showConfirmAlert(q_2.J(i2 | 1), composer2, action2, action3, action4, str4, this.enabled);
                return unit;
            case 2:
                ChatActivity chatActivity = (ChatActivity) obj3;
                String str5 = (String) obj6;
                d1_2 state = (d1_2) obj5;
                String str6 = (String) obj4;
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                String tag = ChatActivity.TAG;
                // T receives the low bit of the incoming int and whether its two low bits differ
                // from 2. For an incoming 2 that is (0, false); for 3 it is (1, true). When T
                // returns false, only W runs and nothing below is built.
                if (!((p_2) composer3).T(intValue & 1, (intValue & 3) != 2)) {
                    ((p_2) composer3).W();
                } else {
                    ChatSettingsHolder chatSettings = chatActivity.getChatSettings();
                    p_2 composerImpl = (p_2) composer3;
                    // The dismiss action is rebuilt only when f reports a change in state or Q
                    // returns l.a. Otherwise the object from Q is reused. A newly built one is
                    // handed to n0.
                    boolean stateChanged = composerImpl.f(state);
                    Object dismissAction = composerImpl.Q();
                    t2.e_2 emptyComposerKey = l.a;
                    if (stateChanged || dismissAction == emptyComposerKey) {
                        dismissAction = new app.ui7.SetTrueAction(state, 8);
                        composerImpl.n0(dismissAction);
                    }
                    a_2 action5 = (a_2) dismissAction;
                    // The non-short-circuit | makes all four checks run on every pass, even when
                    // an earlier one is already true.
                    boolean anyChanged = ((composerImpl.h(chatActivity) | composerImpl.f(str5)) | composerImpl.d(i2)) | composerImpl.f(str6);
                    Object scheduleCallback = composerImpl.Q();
                    if (anyChanged || scheduleCallback == emptyComposerKey) {
                        // The callback captures the activity, the text, flags and the second
                        // string. These are the same four values tested just above.
                        scheduleCallback = new b3.e_2(chatActivity, str5, i2, str6);
                        composerImpl.n0(scheduleCallback);
                    }
                    // A new panel is built on every pass from the cached action and callback. The
                    // state is cast to MutableState here, so the object given to the classId 2
                    // constructor must also be one, or this cast throws.
                    new SchedulePickerPanel(str5, null, action5, (Function2) scheduleCallback, this.enabled, chatSettings).renderDismissDialog((androidx.compose.runtime.MutableState) state, chatActivity, composerImpl, 0);
                }
                return unit;
            case 3:
                SchedulePickerPanel schedulePickerPanel = (SchedulePickerPanel) obj3;
                String str7 = (String) obj6;
                String str8 = (String) obj4;
                a_2 action6 = (a_2) obj5;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is forced on: flags 0 gives J(1) and flags 4 gives J(5).
                int changedFlags2 = q_2.J(i2 | 1);
                schedulePickerPanel.renderOptionChip(str7, str8, this.enabled, action6, composer4, changedFlags2);
                return unit;
            case 4:
                a_2 action7 = (a_2) obj5;
                ImageVector icon = (ImageVector) obj4;
                String str9 = (String) obj6;
                Modifier modifier = (Modifier) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed value here is the constant 1, not flags. flags goes in as the last
                // argument.
                int changedFlags3 = q_2.J(1);
                y2_2.h(action7, icon, str9, modifier, this.enabled, composer5, changedFlags3, i2);
                return unit;
            case 5:
                d_2 shape = (d_2) obj6;
                a_2 action8 = (a_2) obj5;
                i9_2 style = (i9_2) obj4;
                j_2 content = (j_2) obj3;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = q_2.J(i2 | 1);
                aa_2.l(this.enabled, shape, action8, style, content, composer6, changedFlags4);
                return unit;
            default:
                AuthSession authSession = (AuthSession) obj6;
                a_2 action9 = (a_2) obj5;
                c_2 callback = (c_2) obj4;
                a_2 action10 = (a_2) obj3;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags5 = q_2.J(1);
                // The stored a_2 and c_2 values are cast to Kotlin Function0 and Function1, so
                // they must implement those interfaces or this line throws.
                AppScreensKt.NotificationDialog(this.enabled, authSession, i2, (kotlin.jvm.functions.Function0) action9, (kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) action10, composer7, changedFlags5);
                return unit;
        }
    }
}
