/*
 * Packs many small composer-driven callbacks into one Function2 class. Each instance holds a kind
 * tag, two captured objects and an int, and invoke switches on the kind to cast the captured
 * objects and pass them, with the incoming Composer, to one target function. Most cases only unbox
 * the Integer argument and build the changed mask from the stored flags with bit 0 set. Kind 18 is
 * the exception: it reads the Integer to decide whether its content runs. Some constructors
 * hard-code the kind and others take it from the caller.
 */
package app.dispatch;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.o1_2;

import app.auth.AuthSession;
import app.compose.content.ActionButton;
import app.compose.content.DatePickerHost;
import app.compose.content.DefaultSlots;
import app.compose.content.TextComposables;
import androidx.compose.material3.SnackbarHostState;
import app.main.AppScreensKt;
import app.schedule.SchedulePickerPanel;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.animation.core.Transition;
import app.talk.ChatComponentsKt;
import app.talk.ConversationFilter;
import app.talk.TalkMessage;
import app.talk.TalkScreensKt;
import app.ui8.AnnotatedTextKt;

import dm.Action;
import dm.ValueCallback2;

import h3.ModifierCompanion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ProvidedValue;

import s1.ComposableContent;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import t1.ComposableBody;

import t2.ComposeHelpers;
import t2.MutableValue;
import t2.p_2;
import t2.u0_2;

import tq.SheetUtil;

import u1.x_2;

public final class ComposableLambda2 implements Function2 {
    /**
     * Selects the switch case in invoke. Values 0 to 18 have their own case, and any other value
     * falls into the default case.
     */
    public final int kind;
    /**
     * First captured object. Each case casts it to its own type, so the constructor used must
     * match the kind.
     */
    public final Object first;
    /**
     * Usually ORed with 1 and passed through updateChangedFlags as the changed mask. Kinds 12 and
     * 14 pass it unchanged as a leading int argument instead, and kind 18 passes it as the first
     * argument of e.
     */
    public final int flags;
    /**
     * Second captured object, cast per case like first.
     */
    public final Object second;

    /**
     * Fixes kind to 18, so invoke takes the branch that checks the incoming Integer before calling
     * itemHost.e.
     */
    public ComposableLambda2(int i, Object obj, x_2 itemHost) {
        this.kind = 18;
        this.first = itemHost;
        this.flags = i;
        this.second = obj;
    }

    /**
     * General constructor where the caller picks the kind. If the kind is outside 0 to 18, invoke
     * uses the default case, which casts first to AnnotatedString and second to List and throws
     * ClassCastException on anything else.
     */
    public ComposableLambda2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    /**
     * Kind 7, read back by the messageItem case.
     */
    public ComposableLambda2(TalkMessage talkMessage, Action action, int i) {
        this.kind = 7;
        this.first = talkMessage;
        this.second = action;
        this.flags = i;
    }

    /**
     * Kind 4, read back by the roomFilterChip case.
     */
    public ComposableLambda2(ConversationFilter conversationFilter, Action action, int i) {
        this.kind = 4;
        this.first = conversationFilter;
        this.second = action;
        this.flags = i;
    }

    /**
     * Kind 10, read back by the ActionButton.render case.
     */
    public ComposableLambda2(SnackbarHostState timedDismissRequest, Modifier modifier, int i) {
        this.kind = 10;
        ComposableSlot slot = DefaultSlots.content;
        this.first = timedDismissRequest;
        this.second = modifier;
        this.flags = i;
    }

    /**
     * Kind 11. The style goes into second and the slot into first, the reverse of the parameter
     * order, because case 11 reads TextStyle from second and the slot from first.
     */
    public ComposableLambda2(TextStyle textStyleHolder, ComposableSlot composableSlot, int i) {
        this.kind = 11;
        this.second = textStyleHolder;
        this.first = composableSlot;
        this.flags = i;
    }

    /**
     * Kind comes from the last argument. itemHost is stored in first and obj in second, as in the
     * kind-18 constructor.
     */
    public ComposableLambda2(x_2 itemHost, int i, Object obj, int i2, int i3) {
        this.kind = i3;
        this.first = itemHost;
        this.flags = i;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        ModifierCompanion obj = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        int i2 = this.flags;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            // Unlike the later cases, this one passes the raw flags to updateChangedFlags and sets
            // bit 0 afterwards. Later cases set bit 0 before the call, so for flags 4 this case
            // computes updateChangedFlags(4) | 1 where the others compute updateChangedFlags(5).
            case 0:
                ComposableSlot composableSlot = (ComposableSlot) obj3;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                composableSlot.invoke(obj2, composer, ComposeHelpers.updateChangedFlags(i2) | 1);
                break;
            case 1:
                o1_2 lifecycleComponent = (o1_2) obj3;
                MutableValue mutableValue = (MutableValue) obj2;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                lifecycleComponent.l(mutableValue, composer2, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 2:
                Transition chatKey = (Transition) obj3;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                chatKey.animateTo$animation_core(obj2, composer3, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 3:
                Modifier modifier = (Modifier) obj3;
                ValueCallback2 valueCallback2 = (ValueCallback2) obj2;
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                k1.o_2.b(modifier, valueCallback2, composer4, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            // Passes the shared ModifierCompanion instance as the modifier argument, because only
            // the filter and action are captured.
            case 4:
                ConversationFilter conversationFilter = (ConversationFilter) obj3;
                Action action = (Action) obj2;
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                ChatComponentsKt.roomFilterChip(conversationFilter, action, obj, composer5, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 5:
                AuthSession authSession = (AuthSession) obj3;
                TalkMessage talkMessage = (TalkMessage) obj2;
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                ChatComponentsKt.messageContent(authSession, talkMessage, composer6, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 6:
                String str = (String) obj3;
                Modifier modifier2 = (Modifier) obj2;
                Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                ChatComponentsKt.placeholderAvatar(str, modifier2, composer7, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            // Like case 4, this fills the third argument with the ModifierCompanion instance.
            case 7:
                TalkMessage talkMessage2 = (TalkMessage) obj3;
                Action action2 = (Action) obj2;
                Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                TalkScreensKt.messageItem(talkMessage2, action2, obj, composer8, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 8:
                SchedulePickerPanel schedulePickerPanel = (SchedulePickerPanel) obj3;
                u0_2 state = (u0_2) obj2;
                Composer composer9 = (Composer) p0;
                ((Integer) p1).getClass();
                schedulePickerPanel.renderActionButtons(state, composer9, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 9:
                DatePickerColors datePickerColors = (DatePickerColors) obj3;
                CalendarModel dateFormatterSource = (CalendarModel) obj2;
                Composer composer10 = (Composer) p0;
                ((Integer) p1).intValue();
                androidx.compose.material3.DatePickerKt.WeekDays(datePickerColors, dateFormatterSource, composer10, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 10:
                SnackbarHostState timedDismissRequest = (SnackbarHostState) obj3;
                Modifier modifier3 = (Modifier) obj2;
                ComposableSlot composableSlot2 = DefaultSlots.content;
                Composer composer11 = (Composer) p0;
                ((Integer) p1).getClass();
                ActionButton.render(timedDismissRequest, modifier3, composer11, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 11:
                TextStyle textStyleHolder = (TextStyle) obj2;
                ComposableSlot composableSlot3 = (ComposableSlot) obj3;
                Composer composer12 = (Composer) p0;
                ((Integer) p1).getClass();
                TextComposables.provideTextStyle(textStyleHolder, (Function2) composableSlot3, composer12, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            // flags is passed as a plain int argument, and the changed mask is built from 1 alone,
            // so the stored flags never reach updateChangedFlags here.
            case 12:
                ComposableContent composableContent = (ComposableContent) obj3;
                Composer composer13 = (Composer) p0;
                ((Integer) p1).getClass();
                composableContent.renderItem(i2, obj2, composer13, ComposeHelpers.updateChangedFlags(1));
                break;
            case 13:
                ValueCallback2 valueCallback22 = (ValueCallback2) obj3;
                Action action3 = (Action) obj2;
                Composer composer14 = (Composer) p0;
                ((Integer) p1).intValue();
                AppScreensKt.PinKeypad((kotlin.jvm.functions.Function1) valueCallback22, (kotlin.jvm.functions.Function0) action3, composer14, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            // Same shape as case 12, with a ComposableBody as the target.
            case 14:
                ComposableBody composableBody = (ComposableBody) obj3;
                Composer composer15 = (Composer) p0;
                ((Integer) p1).getClass();
                composableBody.renderItem(i2, obj2, composer15, ComposeHelpers.updateChangedFlags(1));
                break;
            // Single ProvidedValue form. Case 16 is the array form with the same arguments
            // otherwise.
            case 15:
                ProvidedValue composeSlot = (ProvidedValue) obj3;
                Function2 function2 = (Function2) obj2;
                Composer composer16 = (Composer) p0;
                ((Integer) p1).intValue();
                ComposeHelpers.CompositionLocalProvider(composeSlot, function2, composer16, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 16:
                ProvidedValue[] composeSlotArr = (ProvidedValue[]) obj3;
                Function2 function22 = (Function2) obj2;
                Composer composer17 = (Composer) p0;
                ((Integer) p1).intValue();
                ComposeHelpers.CompositionLocalProvider(composeSlotArr, function22, composer17, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            case 17:
                String str2 = (String) obj3;
                List list = (List) obj2;
                Composer composer18 = (Composer) p0;
                ((Integer) p1).getClass();
                SheetUtil.render(str2, list, composer18, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
            // Kind 18 wraps itemHost.e with a skip check driven by the Integer mask that the
            // caller passes.
            case 18:
                x_2 itemHost = (x_2) obj3;
                Composer composer19 = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // z is false only when the two low bits equal 2. For example, mask 2 gives z false
                // and i3 0, while mask 3 gives z true and i3 1.
                boolean z = (intValue & 3) != 2;
                int i3 = intValue & 1;
                p_2 composerImpl = (p_2) composer19;
                // Runs the content only when the composer does not skip this group.
                if (composerImpl.T(i3, z)) {
                    // The changed mask given to e is 0 here, not derived from flags.
                    itemHost.e(i2, obj2, composerImpl, 0);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            // Reached by kinds that have no explicit case, so constructors must not pick such a
            // kind unless the captured objects are an AnnotatedString and a List.
            default:
                AnnotatedString annotatedText = (AnnotatedString) obj3;
                List list2 = (List) obj2;
                Composer composer20 = (Composer) p0;
                ((Integer) p1).intValue();
                AnnotatedTextKt.render(annotatedText, list2, composer20, ComposeHelpers.updateChangedFlags(i2 | 1));
                break;
        }
        // The single return point for all cases, so a new case needs only a break.
        return unit;
    }
}
