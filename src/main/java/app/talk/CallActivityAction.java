/*
 * Turns a TalkCallActivity and a kind into a no-argument action that either finishes the activity
 * or sets its inCallState to true, returning Unit either way.
 */
package app.talk;

import ru.torvanex.pelrotra.feature.talk.TalkCallActivity;

public final class CallActivityAction implements dm.a_2 {
    public final int kind;
    public final TalkCallActivity activity;

    public CallActivityAction(TalkCallActivity talkCallActivity, int i) {
        this.kind = i;
        this.activity = talkCallActivity;
    }

    // Kind 0 closes the activity, any other kind marks the call as active.
    @Override
    public final Object a() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        TalkCallActivity talkCallActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = TalkCallActivity.REQUEST_NONE;
                talkCallActivity.finish();
                return unit;
            default:
                int i10 = TalkCallActivity.REQUEST_NONE;
                // Writes to the activity's shared inCallState holder, so any reader of it sees the
                // call as active after this runs.
                talkCallActivity.inCallState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
