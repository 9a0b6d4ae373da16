package app.core2;

import androidx.concurrent.futures.k;

import commands.CommandHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CameraX's executor-call lambda (CameraXExecutors / Futures' callable on an executor) under an invented name: unless
 * cancelled, runs the handler and completes the completer with its value or its failure.
 */
public final class CommandRunner implements Runnable {
    private final AtomicBoolean cancelled;
    private final k<Object> completer;
    private final CommandHandler handler;
    public final int kind;

    @SuppressWarnings("unchecked")
    public CommandRunner(AtomicBoolean cancelled, k completer, CommandHandler handler, int kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.b(handler.call());
        } catch (Exception e) {
            completer.c(e);
        }
    }
}
