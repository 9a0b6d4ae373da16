/*
 * Packs six-argument composer callbacks into one Function2 class. An instance stores up to six
 * captured arguments, a changed value and a kind, and invoke switches on the kind, casts the
 * arguments and calls one target with the incoming Composer. Kinds 0 and 1 call methods on a
 * captured ComposableSlot, kinds 2 to 4 call static screen functions, and any other kind goes to
 * aa_2.i. Most cases derive the changed mask from the stored value with bit 0 set. Kind 4 instead
 * passes the stored value as a leading argument and builds its mask from 1 alone.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.content.SliderTrackStyle;
import app.compose.content.SlotLayouts;

import app.mail.ComposeScreens;
import app.mail.MailUi;
import app.mail.SnoozeOption;

import dm.Action;
import dm.ValueCallback2;

import app.compose.t0_2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.content.aa_2;
import app.compose.content.ca_2;

import q1.ComposeSlotHolder;

import t2.ComposeHelpers;

import x1.CornerShape;

public final class ComposableLambdaWithChanged implements Function2 {
    /**
     * Mask source for most cases. For kind 4 it is a plain leading argument to SlotLayouts.layout.
     */
    public final int changed;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Chooses the case in invoke. Constructors hard-code 0, 1 or 4, or take it from the caller.
     */
    public final int kind;

    /**
     * Kind 4. i goes into changed and is later passed as the first argument of SlotLayouts.layout.
     */
    public ComposableLambdaWithChanged(int i, ComposableSlot a0, ComposableSlot a1,
                                       Function2 a2, Function2 a3, ComposeSlotHolder a4, Function2 a5, int i2) {
        this.kind = 4;
        this.changed = i;
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg4 = a4;
        this.arg5 = a5;
    }

    /**
     * Kind 1. The Boolean is kept in arg5 and returned as the second argument of invokeWithFlag.
     */
    public ComposableLambdaWithChanged(ComposableSlot a0, Object a1, Boolean a5, Object a2,
                                       Object a3, Object a4, int i) {
        this.kind = 1;
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg5 = a5;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg4 = a4;
        this.changed = i;
    }

    /**
     * Kind 0. The LocalDate is kept in arg5 and moved to fourth place when one.invoke is called.
     */
    public ComposableLambdaWithChanged(ComposableSlot a0, Object a1, Object a2, Object a3,
                                       LocalDate a5, Object a4, int i) {
        this.kind = 0;
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg5 = a5;
        this.arg4 = a4;
        this.changed = i;
    }

    /**
     * The caller sets the kind. Kinds 2, 3 and 4 cast the arguments to the types their targets
     * expect, and any other kind must supply the Modifier, state, style, measure and two shapes
     * used by the default case.
     */
    public ComposableLambdaWithChanged(Object a0, Object a1, Object a2, Object a3, Object a4,
                                       Object a5, int i, int i2) {
        this.kind = i2;
        this.arg0 = a0;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
        this.arg4 = a4;
        this.arg5 = a5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        switch (this.kind) {
            // As in the two-argument dispatcher, bit 0 is set after updateChangedFlags here, not
            // before it.
            case 0:
                final ComposableSlot one = (ComposableSlot) this.arg0;
                final LocalDate localDate = (LocalDate) this.arg5;
                final Composer composer = (Composer) o;
                ((Integer) p2).getClass();
                // The argument order is arg1, arg2, arg3, then arg5 as the date, then arg4. The
                // fields do not match the call order.
                one.invoke(this.arg1, this.arg2, this.arg3, localDate,
                        this.arg4, composer, ComposeHelpers.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                final ComposableSlot slot = (ComposableSlot) this.arg0;
                final Boolean bl = (Boolean) this.arg5;
                final Composer composer2 = (Composer) o;
                ((Integer) p2).getClass();
                slot.invokeWithFlag(this.arg1, bl, this.arg2, this.arg3, this.arg4, composer2,
                        ComposeHelpers.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            // SearchBar takes a trailing 0 after the changed mask.
            case 2:
                ((Integer) p2).getClass();
                MailUi.SearchBar((String) this.arg0, (String) this.arg1, (Function1) this.arg2,
                        (Function0) this.arg3, (Function0) this.arg4, (Modifier) this.arg5, (Composer) o,
                        ComposeHelpers.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 3:
                ((Integer) p2).intValue();
                ComposeScreens.EventCalendarContent((List) this.arg0, (SnoozeOption) this.arg1,
                        (LocalDateTime) this.arg2, (ValueCallback2) this.arg3,
                        (ValueCallback2) this.arg4, (Action) this.arg5, (Composer) o,
                        ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // changed is passed as an ordinary argument, so the mask is built from 1 alone.
            case 4:
                ((Integer) p2).getClass();
                SlotLayouts.layout(this.changed, (ComposableSlot) this.arg0,
                        (ComposableSlot) this.arg1, (Function2) this.arg2, (Function2) this.arg3,
                        (ComposeSlotHolder) this.arg4, (Function2) this.arg5, (Composer) o,
                        ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Covers every kind other than 0 to 4. arg0 through arg5 are passed to aa_2.i in
            // order.
            default:
                Object obj = this.arg5;
                ca_2 state = (ca_2) this.arg1;
                SliderTrackStyle trackStyle = (SliderTrackStyle) this.arg2;
                t0_2 measure = (t0_2) this.arg3;
                CornerShape shape = (CornerShape) this.arg4;
                CornerShape shape2 = (CornerShape) obj;
                Composer composer3 = (Composer) o;
                ((Integer) p2).getClass();
                aa_2.i((Modifier) this.arg0, state, trackStyle, measure, shape, shape2, composer3,
                        ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
