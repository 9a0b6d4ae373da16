/*
 * Holds one incoming call and the screen showing it, and when invoked either accepts or ends that
 * call and then closes the screen; the kind chosen at construction decides which.
 */
package app.chat4;

import dm.Action;

import app.calls.IncomingCallQueue;

import kotlin.Unit;

import ru.torvanex.pelrotra.mobile.CallIncomingActivity;

public final class CallIncomingAction implements Action {
    public final IncomingCallInfo state;
    /**
     * 0 means accept; any other value means end the call by its room token.
     */
    public final int kind;
    public final CallIncomingActivity activity;

    public CallIncomingAction(int i, IncomingCallInfo incomingCallInfo, CallIncomingActivity callIncomingActivity) {
        this.kind = i;
        this.activity = callIncomingActivity;
        this.state = incomingCallInfo;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.kind;
        CallIncomingActivity callIncomingActivity = this.activity;
        IncomingCallInfo incomingCallInfo = this.state;
        // Both branches finish the activity after acting, so the incoming-call screen closes
        // whichever way the call was answered.
        switch (i) {
            case 0:
                int i2 = CallIncomingActivity.DEFAULT_STATE;
                callIncomingActivity.acceptCall(incomingCallInfo);
                callIncomingActivity.finish();
                break;
            default:
                int i3 = CallIncomingActivity.DEFAULT_STATE;
                IncomingCallQueue incomingCallQueue = IncomingCallQueue.INSTANCE;
                // Ending goes to IncomingCallQueue with the call's room token rather than to the
                // activity.
                IncomingCallQueue.endCall(callIncomingActivity, incomingCallInfo.getRoomToken());
                callIncomingActivity.finish();
                break;
        }
        return unit;
    }
}
