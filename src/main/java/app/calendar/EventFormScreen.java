/*
 * Hands eighteen stored values to CalendarViews.CalendarScreen each time it is invoked, then
 * returns kotlin.Unit. The stored actions and callbacks are cast to Function0 and Function1 at
 * that call, so each must be of that type or invoke throws ClassCastException.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Arguments are passed by position to CalendarViews.CalendarScreen, so field order must match that
 * call.
 */
public final class EventFormScreen implements Function2 {
    public final app.auth.AuthSession session;
    public final CalendarUiState uiState;
    public final String text;
    public final dm.a_2 firstAction;
    public final dm.a_2 secondAction;
    public final dm.a_2 thirdAction;
    public final dm.a_2 fourthAction;
    public final dm.a_2 fifthAction;
    public final dm.c_2 firstCallback;
    public final dm.a_2 sixthAction;
    public final dm.c_2 secondCallback;
    public final dm.a_2 seventhAction;
    public final dm.a_2 eighthAction;
    public final dm.a_2 ninthAction;
    public final dm.a_2 tenthAction;
    public final dm.a_2 eleventhAction;
    public final dm.a_2 twelfthAction;
    public final dm.c_2 thirdCallback;

    /**
     * Copies each argument into the field at the same position without null checks; invoke later
     * passes them on exactly as stored.
     */
    public EventFormScreen(app.auth.AuthSession session, CalendarUiState uiState, String text, dm.a_2 firstAction, dm.a_2 secondAction, dm.a_2 thirdAction, dm.a_2 fourthAction, dm.a_2 fifthAction, dm.c_2 firstCallback, dm.a_2 sixthAction, dm.c_2 secondCallback, dm.a_2 seventhAction, dm.a_2 eighthAction, dm.a_2 ninthAction, dm.a_2 tenthAction, dm.a_2 eleventhAction, dm.a_2 twelfthAction, dm.c_2 thirdCallback, int kind) {
        this.session = session;
        this.uiState = uiState;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.firstCallback = firstCallback;
        this.sixthAction = sixthAction;
        this.secondCallback = secondCallback;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.twelfthAction = twelfthAction;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Flags for CalendarScreen are computed from the constant 1 with t2.q_2.J, so they are the
        // same on every call; the final 0 is passed as is.
        int changedFlags = t2.q_2.J(1);
        // Arguments follow field declaration order: session, uiState and text first, then the
        // actions and callbacks interleaved as declared, with dm.a_2 fields cast to Function0 and
        // dm.c_2 fields cast to Function1.
        CalendarViews.CalendarScreen(this.session, this.uiState, this.text, (kotlin.jvm.functions.Function0) this.firstAction, (kotlin.jvm.functions.Function0) this.secondAction, (kotlin.jvm.functions.Function0) this.thirdAction, (kotlin.jvm.functions.Function0) this.fourthAction, (kotlin.jvm.functions.Function0) this.fifthAction, (kotlin.jvm.functions.Function1) this.firstCallback, (kotlin.jvm.functions.Function0) this.sixthAction, (kotlin.jvm.functions.Function1) this.secondCallback, (kotlin.jvm.functions.Function0) this.seventhAction, (kotlin.jvm.functions.Function0) this.eighthAction, (kotlin.jvm.functions.Function0) this.ninthAction, (kotlin.jvm.functions.Function0) this.tenthAction, (kotlin.jvm.functions.Function0) this.eleventhAction, (kotlin.jvm.functions.Function0) this.twelfthAction, (kotlin.jvm.functions.Function1) this.thirdCallback, composer, changedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
