package json;

import org.json.JSONException;

/** The JSON library's JSONObject under a readable name (a vo.JsonObject2): optArray = optJSONArray. */
public class JsonObject extends vo.JsonObject2 {
    public JsonObject(String json) throws JSONException {
        super(json);
    }

    public vo.JsonArray optArray(String name) {
        return getArray(name);
    }
}
