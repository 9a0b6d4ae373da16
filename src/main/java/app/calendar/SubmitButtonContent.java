/*
 * Draws a button through z6_2.l whose click action is a ResetFlagAction built from the stored
 * action and state. That action is kept across calls through the composer, so it is rebuilt only
 * when needed.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.compose.content.z6_2;

/**
 * Button content whose two kinds differ only in the ResetFlagAction kind (3 or 13) and the content
 * lambda passed to z6_2.l.
 */
public final class SubmitButtonContent implements Function2 {
    public final int kind;
    public final dm.a_2 action;
    public final t2.u0_2 state;

    public SubmitButtonContent(dm.a_2 action, t2.u0_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        t2.p_2 skippingComposer;
        int kind = this.kind;
        // The shared state goes into whichever ResetFlagAction is built, so both kinds reset the
        // same object they were given.
        t2.u0_2 state = this.state;
        // Both kinds read the low two bits of these flags: when they equal 2 and F() is true, only
        // W() is called.
        int intValue = ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                if ((intValue & 3) == 2 && (skippingComposer = (t2.p_2) composer).F()) {
                    skippingComposer.W();
                } else {
                    t2.p_2 composerImpl = (t2.p_2) composer;
                    dm.a_2 action = this.action;
                    // A new ResetFlagAction is built and stored with n0 only when f(action)
                    // returns true or Q() returns the t2.l.a marker. Otherwise the object from Q()
                    // is reused, so its identity stays stable while f keeps returning false.
                    boolean changed = composerImpl.f(action);
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == t2.l.a) {
                        remembered = new ResetFlagAction(action, state, 3);
                        composerImpl.n0(remembered);
                    }
                    z6_2.l((dm.a_2) remembered, null, false, null, null, null, CalendarEventsKt.getCachedLambdaF(), composerImpl, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 takes this branch.
            default:
                Composer taskComposer = (Composer) composerObject;
                if ((intValue & 3) == 2 && (skippingComposer = (t2.p_2) taskComposer).F()) {
                    skippingComposer.W();
                } else {
                    t2.p_2 taskComposerImpl = (t2.p_2) taskComposer;
                    dm.a_2 taskAction = this.action;
                    boolean taskChanged = taskComposerImpl.f(taskAction);
                    Object taskRemembered = taskComposerImpl.Q();
                    if (taskChanged || taskRemembered == t2.l.a) {
                        taskRemembered = new ResetFlagAction(taskAction, state, 13);
                        taskComposerImpl.n0(taskRemembered);
                    }
                    z6_2.l((dm.a_2) taskRemembered, null, false, null, null, null, app.screens.TaskListKt.TaskListLambdaC, taskComposerImpl, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
