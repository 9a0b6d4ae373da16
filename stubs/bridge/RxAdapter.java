package bridge;

import coroutines.ItemModel;

import io.reactivex.rxjava3.functions.Cancellable;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** kotlinx-coroutines-rx3's RxCancellable under an invented name: cancelling it cancels the coroutine's job. */
public final class RxAdapter implements Cancellable {
    private final Job job;

    public RxAdapter(Job job) {
        this.job = job;
    }

    public RxAdapter(ItemModel launched) {
        this(launched.job);
    }

    @Override
    public void cancel() {
        job.cancel((CancellationException) null);
    }
}
