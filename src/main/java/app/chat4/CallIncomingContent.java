/*
 * Compose content for the incoming-call screen, built as two nested lambdas: kind 0 wraps a kind 1
 * instance inside TextStyleDefaults.defaultLabel, and kind 1 draws IncomingCallScreen with the
 * caller's display name and subtitle. Kind 1 creates its accept and decline actions as
 * CallIncomingAction objects and keeps them in the composer's remembered slots. Those actions are
 * rebuilt only when the activity or the call info changes. Both kinds skip their body when the
 * composer's shouldExecute check says nothing needs redrawing.
 */
package app.chat4;

import androidx.compose.runtime.Composer;

import app.dispatch.ComposableLambdas;

import app.ui.compose2.TextStyleDefaults;

import dm.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.ModifierWrapper;
import q1.SizeModifiers;

import ru.torvanex.pelrotra.mobile.CallIncomingActivity;

import t2.ComposerEmpty;
import t2.ComposerImpl;
import t2.EmptyComposerKey;

public final class CallIncomingContent implements Function2 {
    public final IncomingCallInfo state;
    public final int kind;
    public final CallIncomingActivity activity;

    public CallIncomingContent(int i, IncomingCallInfo incomingCallInfo, CallIncomingActivity callIncomingActivity) {
        this.kind = i;
        this.state = incomingCallInfo;
        this.activity = callIncomingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.kind;
        CallIncomingActivity callIncomingActivity = this.activity;
        IncomingCallInfo incomingCallInfo = this.state;
        // z is false only when the low two bits of the changed mask are exactly 2; for example, a
        // mask of 2 gives false, and a mask of 0 or 1 gives true.
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i2 = CallIncomingActivity.DEFAULT_STATE;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                // When shouldExecute refuses, skipToGroupEnd skips this group instead of drawing
                // it again.
                if (!((ComposerImpl) composer).shouldExecute(intValue & 1, z)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                } else {
                    // The inner lambda is a kind 1 instance carrying the same call info and
                    // activity, so the label styling wraps the whole screen.
                    TextStyleDefaults.defaultLabel(ComposableLambdas.composableLambda(-1127409825, new CallIncomingContent(1, incomingCallInfo, callIncomingActivity), (ComposerImpl) composer), (ComposerImpl) composer, 6);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = CallIncomingActivity.DEFAULT_STATE;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer2).shouldExecute(intValue2 & 1, z)) {
                    ModifierWrapper fillMax = SizeModifiers.fillMax;
                    String str = incomingCallInfo.getDisplayName();
                    String str2 = incomingCallInfo.getSubtitle();
                    // The accept action is rebuilt when the activity instance or the call info
                    // differs from the last composition, or when the slot is still empty on first
                    // composition; otherwise the stored object is reused, so IncomingCallScreen
                    // receives the same action.
                    boolean changed = ((ComposerImpl) composer2).changedInstance(callIncomingActivity) | ((ComposerImpl) composer2).changed(incomingCallInfo);
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    Object rememberedValue = composerImpl.rememberedValue();
                    EmptyComposerKey emptyComposerKey = ComposerEmpty.Empty;
                    if (changed || rememberedValue == emptyComposerKey) {
                        // Kind 0 of CallIncomingAction accepts the call.
                        rememberedValue = new CallIncomingAction(0, incomingCallInfo, callIncomingActivity);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Action action = (Action) rememberedValue;
                    // The decline action uses the same remember pattern in the next slot;
                    // remembered slots are read in a fixed order, so these two blocks must keep
                    // this sequence.
                    boolean changed2 = ((ComposerImpl) composer2).changedInstance(callIncomingActivity) | ((ComposerImpl) composer2).changed(incomingCallInfo);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyComposerKey) {
                        // Kind 1 of CallIncomingAction ends the call through the call queue.
                        rememberedValue2 = new CallIncomingAction(1, incomingCallInfo, callIncomingActivity);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    // Name and subtitle come first, then the accept and decline actions, and the
                    // modifier fills the available size.
                    CallScreenKt.IncomingCallScreen(str, str2, action, (Action) rememberedValue2, fillMax, (ComposerImpl) composer2, 24576);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
