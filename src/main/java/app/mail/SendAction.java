/*
 * Action that reads several MutableState values when run is called and hands them to a single
 * ActionCallback. The constructor used sets $r8$classId and so picks the mode. The first
 * constructor (0) submits a target list's href, two trimmed strings and a LocalDate. The second
 * (1) submits two strings, an int and a string exactly as stored.
 */
package app.mail;

import callbacks.Action;
import callbacks.ActionCallback;

import java.time.LocalDate;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import mm.StringUtils;

public final class SendAction implements Action {
    public final int $r8$classId;
    public final MutableState f$0;
    public final ActionCallback f$1;
    public final MutableState f$2;
    public final MutableState f$3;
    public final MutableState f$4;

    public SendAction(MutableState mutableState, ActionCallback actionCallback, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 0;
        this.f$0 = mutableState;
        this.f$1 = actionCallback;
        this.f$2 = mutableState2;
        this.f$3 = mutableState3;
        this.f$4 = mutableState4;
    }

    @Override
    public final Object run() {
        switch (this.$r8$classId) {
            case 0:
                MailTargetList mailTargetList = (MailTargetList) this.f$0.getValue();
                // With no target list in f$0, nothing is submitted and run just returns
                // Unit.INSTANCE.
                if (mailTargetList != null) {
                    // Only the submitted copies are trimmed and the states keep their text, so "
                    // Hi " is sent as "Hi".
                    this.f$1.submit(mailTargetList.href, StringUtils.trim((String) this.f$2.getValue()).toString(), StringUtils.trim((String) this.f$3.getValue()).toString(), (LocalDate) this.f$4.getValue());
                }
                return Unit.INSTANCE;
            default:
                String str = (String) this.f$0.getValue();
                String str2 = (String) this.f$2.getValue();
                // f$3 must hold a Number, and its int value is taken; for example a Long 5 is sent
                // as 5.
                int intValue = ((Number) this.f$3.getValue()).intValue();
                this.f$1.submit(str, str2, intValue, (String) this.f$4.getValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Putting the callback first makes this overload's signature differ from the first
     * constructor, whose parameter types are otherwise the same.
     */
    public SendAction(ActionCallback actionCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 1;
        this.f$1 = actionCallback;
        this.f$0 = mutableState;
        this.f$2 = mutableState2;
        this.f$3 = mutableState3;
        this.f$4 = mutableState4;
    }
}
