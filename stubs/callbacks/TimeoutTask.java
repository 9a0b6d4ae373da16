package callbacks;

import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * CameraX's Futures.makeTimeoutFuture resolver (kind 2) under an invented name: the completer gets the input's result,
 * or a TimeoutException when the input is not done within timeoutMs.
 */
public final class TimeoutTask implements l {
    private final ListenableFuture<?> input;
    private final ScheduledExecutorService scheduler;
    private final long timeoutMs;
    private final int kind;

    /**
     * kind is kept but never read; CameraX's makeTimeoutFuture takes no such value.
     */
    public TimeoutTask(ListenableFuture<?> input, ScheduledExecutorService scheduler, long timeoutMs, int kind) {
        this.input = input;
        this.scheduler = scheduler;
        this.timeoutMs = timeoutMs;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object h(k completer) {
        input.addListener(() -> {
            try {
                completer.b(input.get());
            } catch (java.util.concurrent.ExecutionException e) {
                completer.c(e.getCause() != null ? e.getCause() : e);
            } catch (java.util.concurrent.CancellationException | InterruptedException e) {
                completer.c(e);
            }
        }, Runnable::run);
        if (!input.isDone()) {
            ScheduledFuture<?> timeout = scheduler.schedule(() -> completer.c(
                    new TimeoutException("Future[" + input + "] is not done within " + timeoutMs + " ms.")),
                    timeoutMs, TimeUnit.MILLISECONDS);
            input.addListener(() -> timeout.cancel(true), Runnable::run);
        }
        return "TimeoutFuture[" + input + "]";
    }
}
