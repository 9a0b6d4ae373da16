package qp;

/** Retrofit's Response under its R8 name, holding the library response: a its raw OkHttp response, b its body. */
public final class o0_2 {
    public final retrofit2.Response<?> response;
    public final okhttp3.Response a;
    public final Object b;

    public o0_2(retrofit2.Response<?> response) {
        this.response = response;
        this.a = response.raw();
        this.b = response.body();
    }
}
