package qp;

import java.lang.reflect.Type;

/** Retrofit's CallAdapter under its R8 name: d is adapt, g is responseType. */
public interface e_2 extends retrofit2.CallAdapter<Object, Object> {
    Object d(y_2 call);

    Type g();

    @Override
    default Object adapt(retrofit2.Call<Object> call) {
        return d(call instanceof y_2 ? (y_2) call : y_2.of(call));
    }

    @Override
    default Type responseType() {
        return g();
    }
}
