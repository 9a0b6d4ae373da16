package qp;

/** Retrofit's HttpException under its R8 name: the exception for a non-2xx response. */
public class n_2 extends retrofit2.HttpException {
    public n_2(o0_2 response) {
        super(response.response);
    }
}
