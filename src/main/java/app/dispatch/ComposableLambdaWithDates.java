/*
 * Packs four-argument composer callbacks into one Function2 class. Each instance holds a kind, an
 * int and four captured arguments, and invoke switches on the kind to cast them and call one
 * target with the incoming Composer. Most cases pass flags with bit 0 set through
 * updateChangedFlags. Kind 5 and kind 7 instead pass flags as a plain argument and build the mask
 * some other way. Several constructors hard-code the kind and rearrange their parameters into
 * fields to match the argument order that the case expects.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.o1_2;

import app.auth.AuthSession;
import app.calendar.CalendarViews;
import app.calendar.EventScreensKt;
import app.calendar.ViewMode;
import app.compose.content.FieldStyle;
import app.core2.ChatRoute;
import app.files.BrowserScreens;
import app.files.EditorState;
import app.files.MarkdownDoc;
import app.mail.AccountSettingsUi;
import app.mail.MailUi;
import app.members.MemberItem;
import app.schedule.SchedulePickerPanel;
import app.session2.DrawerNav;
import app.ui7.CallParams;
import support.TicketComponents;

import dm.Action;
import dm.ValueCallback2;

import i5.InputValue;
import i5.w_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.content.k;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.pelrotra.talk.models.json.status.Status;

import t2.ComposeHelpers;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposableLambdaWithDates implements Function2 {
    /**
     * Picks the switch case. Constructors set 5, 7, 13 or 14, or take it from the caller.
     */
    public final int kind;
    /**
     * Mask source for most cases. Kinds 5 and 7 use it as an ordinary int argument instead.
     */
    public final int flags;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Kind 5. flags becomes the leading argument of YearView, and the date, list, callback and
     * modifier fill arg0 to arg3.
     */
    public ComposableLambdaWithDates(int i, LocalDate localDate, List list, ValueCallback2 a2,
                                     Modifier a3, int i2) {
        this.kind = 5;
        this.flags = i;
        this.arg0 = localDate;
        this.arg1 = list;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    /**
     * Kind 13. The slot goes into arg0 even though it is the last parameter, because case 13
     * passes arg0 last to k.d.
     */
    public ComposableLambdaWithDates(Action a1, Modifier a2, w_2 a3, ComposableSlot a0, int i) {
        this.kind = 13;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg0 = a0;
        this.flags = i;
    }

    /**
     * Kind 14 has no case of its own, so invoke routes it to the default case that calls
     * DrawerNav.render.
     */
    public ComposableLambdaWithDates(InputValue a1, ComposableSlot a0, FieldStyle a2, ComposableSlot a3,
                                     int i) {
        this.kind = 14;
        this.arg1 = a1;
        this.arg0 = a0;
        this.arg2 = a2;
        this.arg3 = a3;
        this.flags = i;
    }

    /**
     * General constructor. Any kind from 0 to 13 selects that case, and any other falls into the
     * DrawerNav default, so the captured types must match.
     */
    public ComposableLambdaWithDates(Object a0, Object a1, Object a2, Object a3, int i, int i2) {
        this.kind = i2;
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.flags = i;
    }

    /**
     * Kind 7. i is kept in flags and passed to TicketComponents.render as a plain argument.
     */
    public ComposableLambdaWithDates(String str, ValueCallback2 a1, Action a2, Modifier a3, int i,
                                     int i2) {
        this.kind = 7;
        this.arg0 = str;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        // The fields are copied into locals once, and most cases read these locals. Case 5 reads
        // the fields directly, which gives the same values.
        int i = this.kind;
        int i2 = this.flags;
        Object obj = this.arg1;
        Object obj2 = this.arg3;
        Object obj3 = this.arg2;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.arg0;
        switch (i) {
            case 0:
                final ComposableSlot slot = (ComposableSlot) obj4;
                final Composer composer = (Composer) o;
                ((Integer) p2).intValue();
                // For kind 0, bit 0 is set after updateChangedFlags, unlike the other cases.
                slot.invoke(obj, obj3, obj2, composer, ComposeHelpers.updateChangedFlags(i2) | 1);
                return unit;
            case 1:
                final CallParams memberActions = (CallParams) obj4;
                final Modifier modifier = (Modifier) obj;
                final Status status = (Status) obj3;
                final Context context = (Context) obj2;
                final Composer composer2 = (Composer) o;
                ((Integer) p2).getClass();
                memberActions.statusRow(modifier, status, context, composer2, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 2:
                final CallParams memberActions2 = (CallParams) obj4;
                final MemberItem member = (MemberItem) obj;
                final Activity activity = (Activity) obj3;
                final Action action = (Action) obj2;
                final Composer composer4 = (Composer) o;
                ((Integer) p2).intValue();
                // Only the member's user field is passed on, not the whole MemberItem.
                memberActions2.userCard(member.user, activity, action, composer4, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                ((Integer) p2).intValue();
                ((o1_2) obj4).n((String) obj, (String) obj3, (Action) obj2,
                        (Composer) o, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 4:
                ((Integer) p2).intValue();
                CalendarViews.DayHeader((LocalDate) obj4, (AuthSession) obj, (ViewMode) obj3,
                        (kotlin.jvm.functions.Function1) obj2, (Composer) o, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 5:
                ((Integer) p2).getClass();
                // flags is the first argument, and the mask comes from 1 alone.
                app.calendar.CalendarViewEntries.YearView(this.flags, (LocalDate) this.arg0, (List) this.arg1,
                        (kotlin.jvm.functions.Function1) this.arg2, (Modifier) this.arg3, (Composer) o,
                        ComposeHelpers.updateChangedFlags(1));
                return unit;
            case 6:
                ((Integer) p2).getClass();
                ChatRoute.render((Boolean) this.arg0, this.arg1, (d0_2) this.arg2,
                        (ValueCallback2) this.arg3, (Composer) o, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 7:
                ((Integer) p2).getClass();
                // flags goes in as an ordinary argument, and the mask comes from a fixed constant,
                // so the stored flags do not affect it.
                TicketComponents.render((String) obj4, (ValueCallback2) obj, (Action) obj3,
                        (Modifier) obj2, i2, (Composer) o, ComposeHelpers.updateChangedFlags(197041));
                return unit;
            case 8:
                ((Integer) p2).getClass();
                BrowserScreens.FileEditorScreen((AuthSession) obj4, (MarkdownDoc) obj,
                        (Action) obj3, (EditorState) obj2, (Composer) o, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 9:
                ((Integer) p2).getClass();
                MailUi.DateField((String) obj4, (String) obj, (kotlin.jvm.functions.Function0) obj3,
                        (Modifier) obj2, (Composer) o, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 10:
                ((Integer) p2).getClass();
                AccountSettingsUi.FolderPicker((String) obj4, (ArrayList) obj,
                        (Integer) obj3, (kotlin.jvm.functions.Function1) obj2, (Composer) o,
                        ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            case 11:
                SchedulePickerPanel schedulePickerPanel = (SchedulePickerPanel) obj4;
                final ImageVector toggleSwitch = (ImageVector) obj;
                final String string = (String) obj3;
                final Action action2 = (Action) obj2;
                final Composer composer5 = (Composer) o;
                ((Integer) p2).intValue();
                schedulePickerPanel.renderOptionButton(toggleSwitch, string, action2, composer5, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;

            case 12:
                final ScheduledMessagesActivity scheduledActivity = (ScheduledMessagesActivity) obj4;
                final ImageVector toggleSwitch2 = (ImageVector) obj;
                final String string2 = (String) obj3;
                final Action action3 = (Action) obj2;
                final Composer composer6 = (Composer) o;
                ((Integer) p2).intValue();
                // Reads the class constant but does not pass it on. The mask still comes from
                // flags.
                int i3 = ScheduledMessagesActivity.DEFAULT_FLAGS;
                scheduledActivity.ActionIcon(toggleSwitch2, string2, (kotlin.jvm.functions.Function0) action3, composer6,
                        ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;

            case 13:
                ((Integer) p2).getClass();
                // Argument order is arg1, arg2, arg3, then arg0. This matches the kind-13
                // constructor, which stores the slot in arg0.
                k.d((Action) obj, (Modifier) obj3, (w_2) obj2,
                        (ComposableSlot) obj4, (Composer) o, ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
            // Handles kind 14 from its constructor and any other kind not listed above.
            default:
                final InputValue inputValue = (InputValue) obj;
                final ComposableSlot slot2 = (ComposableSlot) obj4;
                final FieldStyle fieldStyle = (FieldStyle) obj3;
                final ComposableSlot slot3 = (ComposableSlot) obj2;
                final Composer composer7 = (Composer) o;
                ((Integer) p2).getClass();
                DrawerNav.render(inputValue, slot2, fieldStyle, slot3, composer7,
                        ComposeHelpers.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
