/*
 * Countdown timer that serves one of two targets chosen by constructor: an EmojiInputFragment
 * (kind 0, 10 seconds with 1-second ticks) or an ItemModel (kind 1, a single 15-second interval).
 * Ticks do nothing, so all the work happens in onFinish. That method either restarts the timer or
 * reports a timeout for the fragment, or hands the item's value to its callback.
 */
package app.chat3;

import android.os.CountDownTimer;

import chat.EmojiInputFragment;

public final class ReplyCountDownTimer extends CountDownTimer {

    public final Object target;
    public final int kind;

    public ReplyCountDownTimer(ItemModel itemModel) {
        super(15000L, 15000L);
        this.kind = 1;
        this.target = itemModel;
    }

    public ReplyCountDownTimer(EmojiInputFragment messageHandler) {
        super(10000L, 1000L);
        this.kind = 0;
        this.target = messageHandler;
    }

    private final void onReplyTick(long millisUntilFinished) {}

    private final void onItemTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                EmojiInputFragment messageHandler = (EmojiInputFragment) obj;
                // When a restart was requested, the timer is reset, cancelled and started again
                // for a fresh 10 seconds. The flag is cleared only after start, so the next expiry
                // calls onTimeout unless something sets the flag again.
                if (messageHandler.pendingRestart) {
                    EmojiInputFragment.resetTimer(messageHandler);
                    cancel();
                    start();
                    messageHandler.pendingRestart = false;
                    return;
                } else {
                    messageHandler.onTimeout();
                    return;
                }
            default:
                ItemModel following = (ItemModel) obj;
                following.callback.invoke(following.value);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
