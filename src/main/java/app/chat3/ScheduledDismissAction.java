/*
 * Zero-argument callback with two modes chosen by constructor. Kind 0 acts only when shouldDismiss
 * is true: it clears focus from the EmojiEditText held in one state, calls a on the object held in
 * the emoji state, calls a on the controller if one was given, and finally runs onHide. Kind 1 has
 * no side effects and returns a new r7_2 built from its stored values.
 */
package app.chat3;

import android.view.View;

import com.vanniktech.emoji.EmojiEditText;

import app.background2.l2;

import app.compose.content.r7_2;
import app.compose.content.s7_2;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

import t2.n2;

public final class ScheduledDismissAction implements dm.a_2 {
    public final int kind;
    public final dm.a_2 onHide;
    public final boolean shouldDismiss;
    /**
     * These three fields hold different types per kind: for kind 0, the edit-text state, the emoji
     * state and the controller; for kind 1, the primary action, the detent and the callback.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ScheduledDismissAction(boolean shouldDismiss, dm.a_2 onHide, dm.a_2 primaryAction, s7_2 detent, dm.c_2 callback) {
        this.kind = 1;
        this.shouldDismiss = shouldDismiss;
        this.onHide = onHide;
        this.primary = primaryAction;
        this.secondary = detent;
        this.tertiary = callback;
    }

    public ScheduledDismissAction(boolean shouldDismiss, t2.u0_2 editText, l2 controller, dm.a_2 onHide, t2.u0_2 emojiState) {
        this.kind = 0;
        this.shouldDismiss = shouldDismiss;
        this.primary = editText;
        this.tertiary = controller;
        this.onHide = onHide;
        this.secondary = emojiState;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (i) {
            case 0:
                {
                    n2 editText = (t2.u0_2) primary;
                    l2 controller = (l2) tertiary;
                    n2 emojiState = (t2.u0_2) secondary;
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    // With shouldDismiss false nothing is touched and onHide is not called.
                    if (shouldDismiss) {
                        View view = (EmojiEditText) editText.getValue();
                        // A null edit text or null emoji value is skipped, and the remaining steps
                        // still run in order, with onHide always last.
                        if (view != null) {
                            view.clearFocus();
                        }
                        ki.h_2 popup = (ki.h_2) emojiState.getValue();
                        if (popup != null) {
                            popup.a();
                        }
                        // A non-null controller is cast to i4.o1_2 before its a is called, so any
                        // other l2 subtype would throw ClassCastException here.
                        if (controller != null) {
                            ((i4.o1_2) controller).a();
                        }
                        onHide.a();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    dm.a_2 action = (dm.a_2) primary;
                    s7_2 detent = (s7_2) secondary;
                    dm.c_2 callback = (dm.c_2) tertiary;
                    // Each call creates a fresh r7_2, passing the stored values in constructor
                    // order.
                    return new r7_2(shouldDismiss, onHide, action, detent, callback);
                }
        }
    }
}
