package vo;

/** JSON library: JSONException. */
public class b_2 extends org.json.JSONException {
    public b_2(String message) {
        super(message);
    }
}
