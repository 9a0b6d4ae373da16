package coroutines;

import kotlinx.coroutines.Job;

/** A launched coroutine's kotlinx.coroutines Job under an invented name. */
public final class ItemModel {
    public final Job job;

    public ItemModel(Job job) {
        this.job = job;
    }
}
