/*
 * Runs a one-shot check of a screen's UI state and calls an action when that state reports
 * unauthorized. kind, fixed at construction, picks which of eight UiState types the value in
 * stateHolder is cast to. create copies action and stateHolder into a new instance bound to a
 * given continuation; invoke builds such an instance and runs its invokeSuspend at once;
 * invokeSuspend reads the state once and calls action.a() when the flag is true. Callers must pair
 * kind with a stateHolder holding the matching UiState type.
 */
package app.calendar;

import app.board.DeckUiState;
import app.contact.ContactsUiState;
import app.files.FilesUiState;
import app.mail.MailUiState;
import app.screens.TasksUiState;
import app.talk.TalkUiState;

import kotlin.jvm.functions.Function2;

import support.SupportUiState;

public final class StateCollectorEffect extends vl.i_2 implements Function2 {
    /**
     * 0 Calendar, 1 Contacts, 2 Deck, 3 Support, 4 Files, 5 Mail, 6 Talk; any other value is
     * handled as Tasks.
     */
    public final int kind;
    public final dm.a_2 action;
    /**
     * Read once per invokeSuspend run; its value must be an instance of the UiState type matching
     * kind, or the cast there throws ClassCastException.
     */
    public final t2.u0_2 stateHolder;

    /**
     * continuation is handed to the superclass constructor; kind, action and stateHolder are kept
     * so that create can copy them.
     */
    public StateCollectorEffect(dm.a_2 action, t2.u0_2 mutableState, tl.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = action;
        this.stateHolder = mutableState;
    }

    @Override
    public final tl.c_2 create(Object obj, tl.c_2 continuation) {
        // Each branch copies action and stateHolder with the same kind, except that the default
        // branch always writes 7, so a kind of 9 or -1 becomes 7; because invokeSuspend treats all
        // of those values as Tasks, the copy behaves the same.
        switch (kind) {
            case 0:
                t2.u0_2 mutableState = this.stateHolder;
                return new StateCollectorEffect(action, mutableState, continuation, 0);
            case 1:
                t2.u0_2 mutableState2 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState2, continuation, 1);
            case 2:
                t2.u0_2 mutableState3 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState3, continuation, 2);
            case 3:
                t2.u0_2 mutableState4 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState4, continuation, 3);
            case 4:
                t2.u0_2 mutableState5 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState5, continuation, 4);
            case 5:
                t2.u0_2 mutableState6 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState6, continuation, 5);
            case 6:
                t2.u0_2 mutableState7 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState7, continuation, 6);
            default:
                t2.u0_2 mutableState8 = this.stateHolder;
                return new StateCollectorEffect(action, mutableState8, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch does the same thing: a fresh instance is made through create so the run is
        // bound to the given continuation, invokeSuspend runs straight away with Unit as its
        // input, and Unit is returned whatever invokeSuspend gives back.
        int i = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p1;
        tl.c_2 continuation = (tl.c_2) p2;
        switch (i) {
            case 0:
                StateCollectorEffect effect = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            case 1:
                StateCollectorEffect effect2 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                effect2.invokeSuspend(unit2);
                return unit2;
            case 2:
                StateCollectorEffect effect3 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                effect3.invokeSuspend(unit3);
                return unit3;
            case 3:
                StateCollectorEffect effect4 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                effect4.invokeSuspend(unit4);
                return unit4;
            case 4:
                StateCollectorEffect effect5 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                effect5.invokeSuspend(unit5);
                return unit5;
            case 5:
                StateCollectorEffect effect6 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                effect6.invokeSuspend(unit6);
                return unit6;
            case 6:
                StateCollectorEffect effect7 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit7 = kotlin.Unit.INSTANCE;
                effect7.invokeSuspend(unit7);
                return unit7;
            default:
                StateCollectorEffect effect8 = (StateCollectorEffect) create(coroutineScope, continuation);
                kotlin.Unit unit8 = kotlin.Unit.INSTANCE;
                effect8.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // np.d_2.E is applied to the incoming value first; then the state is read once, and
        // action.a() runs only when its unauthorized flag is true. A false flag changes nothing,
        // and Unit is returned in every branch.
        int i = kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        dm.a_2 action = this.action;
        t2.n2 composeState = this.stateHolder;
        switch (i) {
            case 0:
                ul.a_2 coroutineSingletons = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                // For example, with kind 0 and a CalendarUiState whose getUnauthorized() is true,
                // action.a() is called once; with kind 0 and a ContactsUiState in the holder, the
                // cast throws before action runs.
                if (((CalendarUiState) composeState.getValue()).getUnauthorized()) {
                    action.a();
                }
                return unit;
            case 1:
                ul.a_2 coroutineSingletons2 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                if (((ContactsUiState) composeState.getValue()).getUnauthorized()) {
                    action.a();
                }
                return unit;
            case 2:
                ul.a_2 coroutineSingletons3 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                if (((DeckUiState) composeState.getValue()).getUnauthorized()) {
                    action.a();
                }
                return unit;
            case 3:
                ul.a_2 coroutineSingletons4 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                if (((SupportUiState) composeState.getValue()).getUnauthorized()) {
                    action.a();
                }
                return unit;
            case 4:
                ul.a_2 coroutineSingletons5 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                // FilesUiState exposes unauthorized as a field that is read directly, whereas six
                // of the eight branches call getUnauthorized().
                if (((FilesUiState) composeState.getValue()).unauthorized) {
                    action.a();
                }
                return unit;
            case 5:
                ul.a_2 coroutineSingletons6 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                if (((MailUiState) composeState.getValue()).getUnauthorized()) {
                    action.a();
                }
                return unit;
            case 6:
                ul.a_2 coroutineSingletons7 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                // TalkUiState is the other type read through its unauthorized field rather than a
                // getter.
                if (((TalkUiState) composeState.getValue()).unauthorized) {
                    action.a();
                }
                return unit;
            default:
                ul.a_2 coroutineSingletons8 = ul.a_2.COROUTINE_SUSPENDED;
                np.d_2.E(obj);
                // Any kind outside 0 to 6 lands here and treats the state as TasksUiState.
                if (((TasksUiState) composeState.getValue()).getUnauthorized()) {
                    action.a();
                }
                return unit;
        }
    }
}
