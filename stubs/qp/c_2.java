package qp;

/** Retrofit's Call under its R8 name (the RxJava adapter's CallDisposable cancels it). */
public interface c_2 extends retrofit2.Call<Object> {
}
