/*
 * Packs the arguments of one of several composable calls into a single Function2, so the composer
 * can run that call again later with the same values. Each constructor fixes kind and stores its
 * arguments in flag and the generic slots first, second, third and fourth. invoke switches on
 * kind, casts each slot back to the type its constructor stored there and forwards it with the
 * Composer it receives. Which slot a value lands in differs between constructors, so a constructor
 * and its invoke branch must be changed together.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import app.board.BoardScreenKt;
import app.board.DeckStack;
import app.call.ChatItem;
import app.chat.ui2.CallVideoViews;
import app.files.BrowserScreens;
import app.main.AppScreensKt;
import app.mail.MailUi;

import kotlin.jvm.functions.Function2;

import org.webrtc.EglBase;

import app.compose.content.q8_2;
import app.compose.content.t8_2;

public final class ComposeBlockLambda implements Function2 {
    /**
     * Selects the branch in invoke; the six typed constructors set it to 0 through 5, and the last
     * constructor takes it from its caller.
     */
    public final int kind;
    /**
     * What a slot holds depends on kind; each invoke branch reads the slots under the types its
     * constructor assigned, so a mismatch shows up as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final boolean flag;
    public final Object fourth;

    /**
     * Kind 2: the EGL context goes to third and the modifier to second; the changed argument is
     * not kept, here or in any other constructor.
     */
    public ComposeBlockLambda(ChatItem item, EglBase eglBase, Modifier modifier, boolean flag, dm.c_2 callback, int changed) {
        this.kind = 2;
        this.first = item;
        this.third = eglBase;
        this.second = modifier;
        this.flag = flag;
        this.fourth = callback;
    }

    /**
     * Kind 0: the first action sits in third, the second action in second and the value callback
     * in fourth.
     */
    public ComposeBlockLambda(CalendarCreateBookDraft draft, boolean flag, dm.a_2 action, dm.c_2 callback, dm.a_2 secondAction, int changed) {
        this.kind = 0;
        this.first = draft;
        this.flag = flag;
        this.third = action;
        this.fourth = callback;
        this.second = secondAction;
    }

    /**
     * Kind 1: the two value callbacks take fourth and second, and the action takes third.
     */
    public ComposeBlockLambda(DeckStack deckStack, boolean flag, dm.c_2 callback, dm.c_2 secondCallback, dm.a_2 action, int changed) {
        this.kind = 1;
        this.first = deckStack;
        this.flag = flag;
        this.fourth = callback;
        this.second = secondCallback;
        this.third = action;
    }

    /**
     * Kind 4: the third string is kept in fourth and the action in third.
     */
    public ComposeBlockLambda(String firstText, String secondText, String thirdText, boolean flag, dm.a_2 action, int changed) {
        this.kind = 4;
        this.first = firstText;
        this.second = secondText;
        this.fourth = thirdText;
        this.flag = flag;
        this.third = action;
    }

    /**
     * Kind 3: the action goes to third and the modifier to fourth.
     */
    public ComposeBlockLambda(String firstText, String secondText, boolean flag, dm.a_2 action, Modifier modifier, int changed) {
        this.kind = 3;
        this.first = firstText;
        this.second = secondText;
        this.flag = flag;
        this.third = action;
        this.fourth = modifier;
    }

    public ComposeBlockLambda(t8_2 defaults, boolean flag, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, q8_2 colors, androidx.compose.ui.graphics.Shape shape, int changed) {
        this.kind = 5;
        this.first = defaults;
        this.flag = flag;
        this.third = interactionSource;
        this.second = colors;
        this.fourth = shape;
    }

    /**
     * Kind comes from the caller. 6 routes to PinInfoScreen with obj cast to String, and any value
     * outside 0 to 6 routes to LogoutDialog with obj cast to AuthSession. A kind from 0 to 5 would
     * make invoke cast these slots as another branch's types.
     */
    public ComposeBlockLambda(boolean flag, Object obj, dm.a_2 action, dm.a_2 action2, dm.a_2 action3, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = obj;
        this.third = action;
        this.second = action2;
        this.fourth = action3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the second argument as an Integer but never uses its value; each
        // call passes its own fixed value through t2.q_2.J instead.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                CalendarCreateBookDraft calendarCreateBookDraft = (CalendarCreateBookDraft) this.first;
                dm.a_2 action = (dm.a_2) this.third;
                dm.c_2 valueCallback2 = (dm.c_2) this.fourth;
                dm.a_2 action2 = (dm.a_2) this.second;
                ((Integer) obj2).intValue();
                // Slots are read back in the constructor's layout: third, fourth and second fill
                // the three function parameters after flag, in that order.
                EventScreensKt.EventDraftDialog(calendarCreateBookDraft, this.flag, (kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function1) valueCallback2, (kotlin.jvm.functions.Function0) action2, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                DeckStack deckStack = (DeckStack) this.first;
                dm.c_2 valueCallback22 = (dm.c_2) this.fourth;
                dm.c_2 valueCallback23 = (dm.c_2) this.second;
                dm.a_2 action3 = (dm.a_2) this.third;
                ((Integer) obj2).intValue();
                BoardScreenKt.DeckStackView(deckStack, this.flag, valueCallback22, valueCallback23, action3, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                CallVideoViews.ParticipantVideo((ChatItem) this.first, (EglBase) this.third, (Modifier) this.second, this.flag, (dm.c_2) this.fourth, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            case 3:
                String str = (String) this.first;
                dm.a_2 action4 = (dm.a_2) this.third;
                ((Integer) obj2).intValue();
                BrowserScreens.showChromeIcon(str, (String) this.second, this.flag, action4, (Modifier) this.fourth, composer, t2.q_2.J(55));
                return kotlin.Unit.INSTANCE;
            case 4:
                String str2 = (String) this.first;
                ((Integer) obj2).intValue();
                MailUi.AccountHeader(str2, (String) this.second, (String) this.fourth, this.flag, (kotlin.jvm.functions.Function0) this.third, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
            case 5:
                t8_2 t8_2Var = (t8_2) this.first;
                ((Integer) obj2).intValue();
                // Kind 5 calls a on the stored t8_2 object instead of a static composable.
                t8_2Var.a(this.flag, (androidx.compose.foundation.interaction.MutableInteractionSource) this.third, (q8_2) this.second, (androidx.compose.ui.graphics.Shape) this.fourth, composer, t2.q_2.J(114822145));
                return kotlin.Unit.INSTANCE;
            case 6:
                String str3 = (String) this.first;
                ((Integer) obj2).intValue();
                // PinInfoScreen's own order (biometricAvailable, error, the three actions), as
                // PinFlowContent calls it; the changed value is 391 here.
                AppScreensKt.PinInfoScreen(this.flag, str3, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.fourth, composer, t2.q_2.J(391));
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind not matched above reaches this branch, negative values included, so
                // first must then hold an AuthSession.
                dm.a_2 action5 = (dm.a_2) this.third;
                ((Integer) obj2).intValue();
                AppScreensKt.LogoutDialog(this.flag, (AuthSession) this.first, (kotlin.jvm.functions.Function0) action5, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.fourth, composer, t2.q_2.J(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
