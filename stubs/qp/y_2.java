package qp;

import java.io.IOException;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit's Call as CallAdapter.adapt (qp.e_2.d) receives it; {@link #of} wraps a library call. */
public interface y_2 extends c_2 {

    static y_2 of(final retrofit2.Call<Object> call) {
        return new y_2() {
            @Override
            public Response<Object> execute() throws IOException {
                return call.execute();
            }

            @Override
            public void enqueue(Callback<Object> callback) {
                call.enqueue(callback);
            }

            @Override
            public boolean isExecuted() {
                return call.isExecuted();
            }

            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public boolean isCanceled() {
                return call.isCanceled();
            }

            @Override
            public retrofit2.Call<Object> clone() {
                return call.clone();
            }

            @Override
            public Request request() {
                return call.request();
            }

            @Override
            public Timeout timeout() {
                return call.timeout();
            }
        };
    }
}
