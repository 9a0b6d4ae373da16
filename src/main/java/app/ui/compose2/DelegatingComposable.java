/*
 * Wraps four different composable calls behind one Function2. Each constructor fixes variant at 0
 * to 3 and stores its arguments in the shared first, second, number and flag slots. invoke casts
 * those slots back to the types that variant's constructor took. The Composer arrives as invoke's
 * first argument, and the second is unboxed as an Integer in every branch except the dialog one.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.content.ActionButtons;
import app.compose.content.ButtonContent;
import callbacks.ValueCallback2;
import dialogs.Dialog_androidKt;
import runtime.ComposeHelpers;
import state.DialogState;
import support.TicketComponents;
import windows.DialogConfig;

public final class DelegatingComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int number;
    public final boolean flag;

    /**
     * Variant 0. The trailing int is not stored, and number is passed to F7BottomBar as a plain
     * argument, not folded into the flags.
     */
    public DelegatingComposable(boolean z, int i, Modifier modifier, Function2 tabsState, int i2) {
        this.variant = 0;
        this.flag = z;
        this.number = i;
        this.first = modifier;
        this.second = tabsState;
    }

    public DelegatingComposable(LinkedHashMap linkedHashMap, boolean z, ValueCallback2 callback, int i) {
        this.variant = 1;
        this.first = linkedHashMap;
        this.flag = z;
        this.second = callback;
        this.number = i;
    }

    public DelegatingComposable(boolean z, DialogConfig config, DialogState dialogState, int i) {
        this.variant = 2;
        this.flag = z;
        this.first = config;
        this.second = dialogState;
        this.number = i;
    }

    /**
     * Variant 3. number takes i, and the trailing int is dropped.
     */
    public DelegatingComposable(Modifier modifier, ButtonContent content, int i, boolean z, int i2) {
        this.variant = 3;
        this.first = modifier;
        this.second = content;
        this.number = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Function2 tabsState = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses a fixed flags value, not one derived from number.
                int flags = ComposeHelpers.mergeFlags(221191);
                F7BottomBarKt.F7BottomBar(this.flag, this.number, modifier, tabsState, composer, flags);
                break;
            case 1:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.first;
                ValueCallback2 callback = (ValueCallback2) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the low bit of the stored number: a stored 0 becomes 1 and a stored 6
                // becomes 7.
                int flags2 = ComposeHelpers.mergeFlags(this.number | 1);
                TicketComponents.TicketGroups(linkedHashMap, this.flag, callback, composer2, flags2);
                break;
            case 2:
                Object obj3 = this.first;
                // This branch never reads the second invoke argument.
                Dialog_androidKt.StateDialog(this.flag, (DialogConfig) obj3, (DialogState) this.second, (Composer) obj, ComposeHelpers.mergeFlags(this.number | 1));
                break;
            default:
                Modifier modifier2 = (Modifier) this.first;
                ButtonContent content = (ButtonContent) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Fixed flags of 1; number reaches FloatingAction as its own argument.
                int flags3 = ComposeHelpers.mergeFlags(1);
                ActionButtons.FloatingAction(modifier2, content, this.number, this.flag, composer3, flags3);
                break;
        }
        return unit;
    }
}
