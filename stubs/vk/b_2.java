package vk;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid AndroidSchedulers: a is mainThread(). */
public final class b_2 {
    private b_2() {
    }

    public static uk.j_2 a() {
        return new uk.j_2(AndroidSchedulers.mainThread());
    }
}
