package qp;

/** Retrofit's Response under its R8 name, holding the library response. */
public final class o0_2 {
    public final retrofit2.Response<?> response;

    public o0_2(retrofit2.Response<?> response) {
        this.response = response;
    }
}
