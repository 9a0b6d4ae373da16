package app.helpers;

import dagger.internal.Preconditions;

/** Merged static helpers: g = Dagger Preconditions.checkNotNullFromProvides. */
public final class u_2 {
    private u_2() {
    }

    public static <T> T g(T instance) {
        return Preconditions.checkNotNullFromProvides(instance);
    }
}
