/*
 * optObject gives null where optJSONObject does, and turns a JSONException into an
 * IllegalStateException.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON library's JSONObject under a readable name (a vo.JsonObject2): optObject = optJSONObject. */
public class JsonObject extends vo.JsonObject2 {
    public JsonObject(String json) throws JSONException {
        super(json);
    }

    protected JsonObject(JSONObject source) throws JSONException {
        super(source);
    }

    public JsonObject optObject(String name) {
        JSONObject value = optJSONObject(name);
        if (value == null) {
            return null;
        }
        try {
            return new JsonObject(value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
