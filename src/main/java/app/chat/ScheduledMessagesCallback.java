/*
 * Uses one Compose MutableState in two ways. invokeCallback reads it as a ValueCallback2 and
 * passes the value to it, while markShown stores Boolean.TRUE in it.
 */
package app.chat;

import callbacks.ValueCallback2;

import handlers.ResultHandler;

import launch.CompletionListener;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

import androidx.compose.runtime.MutableState;

public final class ScheduledMessagesCallback implements CompletionListener, ResultHandler {
    public final MutableState state;

    public ScheduledMessagesCallback(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public void invokeCallback(Object value) {
        ((ValueCallback2)this.state.getValue()).invoke(value);
    }

    @Override
    public void markShown() {
        int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
        // The state is written with TRUE whatever it held before, so calling this more than once
        // has no further effect.
        this.state.setValue(Boolean.TRUE);
    }
}
