/*
 * Turns a callback into a no-argument action chosen by kind. Most kinds pass a fixed value to the
 * callback and return Unit. Kind 6 instead returns a new s3_2 holding t3_2.Closed and the
 * callback, without calling it.
 */
package app.talk;

import app.compose.content.m3_2;
import app.compose.content.s3_2;
import app.compose.content.t3_2;

public final class ValueEmitter implements dm.a_2 {
    public final int kind;
    public final dm.c_2 callback;

    /**
     * Kind comes first; any value other than 6 picks a fixed value to pass.
     */
    public ValueEmitter(int i, dm.c_2 valueCallback) {
        this.kind = i;
        this.callback = valueCallback;
    }

    /**
     * Always sets kind 6, so a() returns the s3_2 instead of calling the callback.
     */
    public ValueEmitter(dm.c_2 valueCallback) {
        this.kind = 6;
        t3_2 closed = t3_2.Closed;
        this.callback = valueCallback;
    }

    // Kind 6 creates a closed state bound to the callback; the other kinds pass a fixed value to it.
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // In order, kinds 0 to 5 pass GROUP, 1, 2, 3, an m3_2 with 1 and an m3_2 with 0;
                // kinds above 6 pass an empty string.
                this.callback.invoke(ConversationType.GROUP);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(1);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(2);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(3);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(new m3_2(1));
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(new m3_2(0));
                return kotlin.Unit.INSTANCE;
            case 6:
                return new s3_2(t3_2.Closed, this.callback);
            default:
                this.callback.invoke("");
                return kotlin.Unit.INSTANCE;
        }
    }
}
