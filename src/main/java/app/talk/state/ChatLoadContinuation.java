/*
 * Continuation that, when resumed, stores the resume value in result, flags label and re-enters
 * ChatViewModel.load, passing itself.
 */
package app.talk.state;

import chat.ChatViewModel;
import vl.c_2;

public final class ChatLoadContinuation extends c_2 {
    public final ChatViewModel owner;

    public int label;
    public Object result;

    public ChatLoadContinuation(
            ChatViewModel owner, c_2 continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(
            Object result
    ) {
        this.result = result;
        // The OR sets only the sign bit and keeps the lower bits, so label becomes negative
        // whatever its earlier value was.
        this.label |=
                Integer.MIN_VALUE;
        return owner.load(
                this
        );
    }
}
