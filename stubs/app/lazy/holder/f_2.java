package app.lazy.holder;

import io.reactivex.schedulers.Schedulers;

/** RxJava Schedulers: b = io(), the scheduler the code subscribes its blocking calls on. */
public final class f_2 {
    private f_2() {
    }

    public static final uk.j_2 b = new uk.j_2(Schedulers.io());
}
