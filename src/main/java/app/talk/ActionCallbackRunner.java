/*
 * Wraps a callback and a TalkUserCandidate as a no-argument action; a() hands either the candidate
 * or its user id to the callback, chosen by kind, and returns Unit.
 */
package app.talk;

public final class ActionCallbackRunner implements dm.a_2 {
    public final int kind;
    public final dm.c_2 action;
    public final TalkUserCandidate item;

    /**
     * Argument order is callback, candidate, then kind.
     */
    public ActionCallbackRunner(dm.c_2 valueCallback, TalkUserCandidate talkUserCandidate, int i) {
        this.kind = i;
        this.action = valueCallback;
        this.item = talkUserCandidate;
    }

    // Kind 0 passes the candidate itself, any other kind passes its user id.
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            default:
                String str = this.item.getUserId();
                this.action.invoke(str);
                return kotlin.Unit.INSTANCE;
        }
    }
}
