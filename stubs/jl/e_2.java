package jl;

import io.reactivex.internal.util.ExceptionHelper;

/** RxJava's ExceptionHelper; a = wrapOrThrow. */
public final class e_2 {
    private e_2() {}

    public static RuntimeException a(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
