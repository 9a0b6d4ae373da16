/*
 * Takes pushed payloads one at a time through d and records each in the counters and state holders
 * the caller passed in, which the caller keeps and reads. Mail payloads bump eventCount and copy
 * the message and mailbox ids into two counters. Talk, file and simple payloads each bump their
 * own counter and set matching states. Call payloads are accepted with no change, and any other
 * type throws ac.e_2.
 */
package app.main;

import app.calls.CallNotification;
import app.calls.FileNotification;
import app.calls.MailNotification;
import app.calls.PushPayload;
import app.calls.SimpleNotification;
import app.calls.TalkNotification;

public final class EventCollector implements sm.h_2 {
    public final t2.a1_2 eventCount;
    public final t2.a1_2 progressCount;
    public final t2.a1_2 totalCount;
    public final t2.a1_2 updateCount;
    public final t2.u0_2 titleState;
    public final t2.u0_2 sizeState;
    public final t2.u0_2 nameState;
    public final t2.a1_2 timeCount;
    public final t2.u0_2 timeState;
    public final t2.a1_2 doneCount;
    public final t2.u0_2 doneState;

    public EventCollector(t2.a1_2 countingStack, t2.a1_2 countingStack2, t2.a1_2 countingStack3, t2.u0_2 mutableState, t2.a1_2 countingStack4, t2.u0_2 mutableState2, t2.u0_2 mutableState3, t2.a1_2 countingStack5, t2.u0_2 mutableState4, t2.a1_2 countingStack6, t2.u0_2 mutableState5) {
        this.eventCount = countingStack;
        this.progressCount = countingStack2;
        this.totalCount = countingStack3;
        this.titleState = mutableState;
        this.updateCount = countingStack4;
        this.sizeState = mutableState2;
        this.nameState = mutableState3;
        this.timeCount = countingStack5;
        this.timeState = mutableState4;
        this.doneCount = countingStack6;
        this.doneState = mutableState5;
    }

    @Override
    public final Object d(Object obj, tl.c_2 continuation) {
        boolean z = (PushPayload) obj instanceof MailNotification;
        t2.a1_2 countingStack = this.totalCount;
        t2.a1_2 countingStack2 = this.progressCount;
        t2.a1_2 countingStack3 = this.eventCount;
        if (!z) {
            if (obj instanceof TalkNotification) {
                TalkNotification talkNotification = (TalkNotification) obj;
                String str = talkNotification.getRoomToken();
                // titleState gets the room token even when it is null, while nameState below is
                // only overwritten by a non-null token, so it keeps the last known room.
                this.titleState.setValue(str);
                this.updateCount.x(this.updateCount.w() + 1);
                Number num = talkNotification.getMessageId();
                // A missing message id leaves sizeState at its previous value instead of clearing
                // it.
                if (num != null) {
                    this.sizeState.setValue(new Long(num.longValue()));
                }
                if (str != null) {
                    this.nameState.setValue(str);
                }
            } else if (obj instanceof FileNotification) {
                this.timeCount.x(this.timeCount.w() + 1);
                Number num2 = ((FileNotification) obj).getFileId();
                if (num2 != null) {
                    this.timeState.setValue(new Long(num2.longValue()));
                }
            } else if (obj instanceof SimpleNotification) {
                this.doneCount.x(this.doneCount.w() + 1);
                this.doneState.setValue(Boolean.TRUE);
            } else if (!(obj instanceof CallNotification)) {
                // CallNotification falls through to the Unit return untouched; only types outside
                // the five handled ones reach this throw.
                throw new ac.e_2(14);
            }
        } else {
            // Counted before the ids are read, so a mail with no ids still raises eventCount by
            // one.
            countingStack3.x(countingStack3.w() + 1);
            MailNotification mailNotification = (MailNotification) obj;
            Number num3 = mailNotification.getMessageId();
            if (num3 != null) {
                // intValue narrows the id, so a value above Integer.MAX_VALUE is not stored
                // intact.
                countingStack2.x(num3.intValue());
            }
            Number num4 = mailNotification.getMailboxId();
            if (num4 != null) {
                countingStack.x(num4.intValue());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
