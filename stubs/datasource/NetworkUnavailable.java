package datasource;

/** media3's HttpDataSource.InvalidContentTypeException under an invented name (media3 is not served): the response had an unusable content type. */
public class NetworkUnavailable extends HttpResponse {
    public NetworkUnavailable(String contentType) {
        super("Invalid content type: " + contentType, null, 1);
    }
}
