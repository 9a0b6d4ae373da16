/*
 * Stores the arguments for one of two screens and renders that screen when invoked as a Kotlin
 * Function2 over a Composer. Kinds 0 and 1 call AccountSettingsUi.SettingsPage with J(513) as the
 * last int; any other kind calls BoardScreenKt.CardDetailsDialog with J(1). The second constructor
 * serves the settings page and takes kind as an argument, while the first always sets kind 2. The
 * two layouts share fields, so each field's runtime type depends on which constructor ran.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.board.BoardScreenKt;
import app.board.CategoriesEvents;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    // Поля — раскладка полей индивидуальна для каждого режима (kind)
    public final Object state;
    public final Object extra;
    public final kotlin.Function callbackA;
    public final kotlin.Function callbackB;
    public final kotlin.Function lastCallback;
    public final kotlin.Function callbackE;
    public final List items;
    public final boolean flagA;
    public final boolean flagB;
    public final dm.c_2 callbackC;
    public final dm.c_2 callbackD;
    public final dm.a_2 onAction;

    /**
     * Card dialog constructor: events go to state, the second list to extra, and each callback
     * parameter to the field of its own name, so invoke passes them back in parameter order.
     */
    public ContentLambda(
            CategoriesEvents events,
            List items,
            List extra,
            boolean flagA,
            boolean flagB,
            dm.a_2 onAction,
            dm.a_2 callbackA,
            Function3 callbackB,
            dm.c_2 callbackC,
            dm.c_2 callbackD,
            dm.a_2 callbackE,
            dm.a_2 lastCallback,
            int internal) {
        this.kind = 2;
        this.state = events;
        this.items = items;
        this.extra = extra;
        this.flagA = flagA;
        this.flagB = flagB;
        this.onAction = onAction;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.callbackE = callbackE;
        this.lastCallback = lastCallback;
    }

    /**
     * Settings constructor: name goes to state and settings to extra, and the first four callbacks
     * are stored rotated, callbackA in callbackC, callbackB in callbackD, callbackC in callbackA
     * and callbackD in callbackB. kind should be 0 or 1, because any other value reaches the
     * default branch, whose cast of the String state to CategoriesEvents throws
     * ClassCastException.
     */
    public ContentLambda(
            String name,
            List items,
            MailAppSettings settings,
            boolean flagA,
            boolean flagB,
            dm.c_2 callbackA,
            dm.c_2 callbackB,
            dm.c_2 callbackC,
            dm.c_2 callbackD,
            Function2 content,
            dm.c_2 callbackE,
            dm.a_2 onAction,
            int internal, int kind) {
        this.kind = kind;
        this.state = name;
        this.items = items;
        this.extra = settings;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callbackC = callbackA;
        this.callbackD = callbackB;
        this.callbackA = callbackC;
        this.callbackB = callbackD;
        this.lastCallback = content;
        this.callbackE = callbackE;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and requires obj2 to be a non-null Integer, whose
        // value is not read.
        switch (kind) {
            case 0:
                {
                    String str = (String) this.state;
                    MailAppSettings settings = (MailAppSettings) this.extra;
                    boolean flagA = this.flagA;
                    boolean flagB = this.flagB;
                    dm.c_2 callbackA = (dm.c_2) this.callbackA;
                    dm.c_2 callbackB = (dm.c_2) this.callbackB;
                    dm.c_2 callbackC = this.callbackC;
                    dm.c_2 callbackD = this.callbackD;
                    Function2 lastCallback = (Function2) this.lastCallback;
                    dm.c_2 callbackE = (dm.c_2) this.callbackE;
                    dm.a_2 onAction = this.onAction;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int newGroupKey = t2.q_2.J(513);
                    // Undoes the rotation: SettingsPage receives the fields callbackC, callbackD,
                    // callbackA and callbackB, which are the constructor's callbackA to callbackD
                    // in their original order, followed by lastCallback and callbackE.
                    AccountSettingsUi.SettingsPage(str, items, settings, flagA, flagB, callbackC, callbackD, callbackA, callbackB, lastCallback, callbackE, onAction, composer, newGroupKey);
                    break;
                }

            case 1:
                {
                    // Same as kind 0, so both values render the same page.
                    String str = (String) this.state;
                    MailAppSettings settings = (MailAppSettings) this.extra;
                    boolean flagA = this.flagA;
                    boolean flagB = this.flagB;
                    dm.c_2 callbackA = (dm.c_2) this.callbackA;
                    dm.c_2 callbackB = (dm.c_2) this.callbackB;
                    dm.c_2 callbackC = this.callbackC;
                    dm.c_2 callbackD = this.callbackD;
                    Function2 lastCallback = (Function2) this.lastCallback;
                    dm.c_2 callbackE = (dm.c_2) this.callbackE;
                    dm.a_2 onAction = this.onAction;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int newGroupKey = t2.q_2.J(513);
                    AccountSettingsUi.SettingsPage(str, items, settings, flagA, flagB, callbackC, callbackD, callbackA, callbackB, lastCallback, callbackE, onAction, composer, newGroupKey);
                    break;
                }

            default:
                {
                    // Reached for kind 2 and for any kind other than 0 or 1; state and extra must
                    // hold the CategoriesEvents and List from the first constructor.
                    CategoriesEvents events = (CategoriesEvents) this.state;
                    List list = (List) this.extra;
                    boolean flagA = this.flagA;
                    boolean flagB = this.flagB;
                    dm.a_2 onAction = this.onAction;
                    dm.a_2 callbackA = (dm.a_2) this.callbackA;
                    Function3 callbackB = (Function3) this.callbackB;
                    dm.c_2 callbackC = this.callbackC;
                    dm.c_2 callbackD = this.callbackD;
                    dm.a_2 callbackE = (dm.a_2) this.callbackE;
                    dm.a_2 lastCallback = (dm.a_2) this.lastCallback;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int newGroupKey = t2.q_2.J(1);
                    // items goes second and the extra list third, with the callbacks in the card
                    // constructor's parameter order.
                    BoardScreenKt.CardDetailsDialog(events, items, list, flagA, flagB, onAction, callbackA, callbackB, callbackC, callbackD, callbackE, lastCallback, composer, newGroupKey);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
