package json;

/** The JSON library's JSONArray under a readable name (a vo.JsonArray). */
public class JsonArray extends vo.JsonArray {
    public JsonArray() {
        super();
    }
}
