/*
 * Logs the outcome of each value passed to d, with kind choosing the behaviour. defaultInstance
 * (kind 0) reads an m_2 and logs "resend successful" at debug level unless its s field is a
 * Failure. In that case it logs "resend failed" as an error under ChatViewModel.TAG. debugInstance
 * (kind 1) only unboxes a Boolean, so a null or non-Boolean value throws. Both return Unit.
 */
package app.talk.state;

import android.util.Log;
import chat.ChatViewModel;
import kotlin.Result.Failure;
import kotlin.Unit;
import pl.m_2;
import sm.h_2;
import tl.c_2;

public final class ChatResendLogger implements h_2 {
    public static final ChatResendLogger defaultInstance = new ChatResendLogger(0);

    public final int kind;
    public static final ChatResendLogger debugInstance = new ChatResendLogger(1);

    public ChatResendLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object d(
            Object value, c_2 continuation
    ) {
        return switch (kind) {
            case 0 -> {
                if (!(((m_2) value).s instanceof Failure)) {
                    Log.d(ChatViewModel.TAG, "resend successful");
                } else {
                    Log.e(ChatViewModel.TAG, "resend failed");
                }
                yield Unit.INSTANCE;
            }
            default -> {
                ((Boolean) value).booleanValue();
                yield Unit.INSTANCE;
            }
        };
    }
}
