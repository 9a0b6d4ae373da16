package datasource;

/** media3's HttpDataSource.InvalidResponseCodeException under an invented name (media3 is not served): the server answered responseCode. */
public class HttpException extends HttpResponse {
    public final int responseCode;

    public HttpException(int responseCode) {
        super("Response code: " + responseCode, null, 1);
        this.responseCode = responseCode;
    }
}
