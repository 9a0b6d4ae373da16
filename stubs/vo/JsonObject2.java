package vo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON library JSONObject under a readable name (same type as c_2). */
public class JsonObject2 extends c_2 {
    public JsonObject2() {
        super();
    }

    public JsonObject2(String json) throws JSONException {
        super(json);
    }

    protected JsonObject2(JSONObject source) throws JSONException {
        super(source);
    }

    /** put(name, array) */
    public JsonObject2 putArray(JsonArray value, String name) {
        r(value, name);
        return this;
    }

    /** optJSONArray(name) */
    public JsonArray getArray(String name) {
        // Unlike org.json's optJSONArray, which returns the stored array itself, a plain JSONArray
        // is copied into a JsonArray and stored under name.
        Object value = opt(name);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        if (!(value instanceof JSONArray)) {
            return null;
        }
        try {
            JsonArray array = new JsonArray((JSONArray) value);
            put(name, array);
            return array;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** optJSONArray(name) */
    public JsonArray optJsonArray(String name) {
        return getArray(name);
    }

    /** optJSONObject(name) */
    public JsonObject2 optJsonObject(String name) {
        // Likewise, a plain JSONObject is replaced under name by a JsonObject2 copy.
        Object value = opt(name);
        if (value instanceof JsonObject2) {
            return (JsonObject2) value;
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        try {
            JsonObject2 object = new JsonObject2((JSONObject) value);
            put(name, object);
            return object;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** optInt(name, fallback) */
    public int intOrDefault(int fallback, String name) {
        return optInt(name, fallback);
    }

    /** optInt(name, fallback) */
    public int getInt(int fallback, String name) {
        return optInt(name, fallback);
    }

    /** The object's own name/value map (live). */
    public java.util.Map<String, Object> getValues() {
        return a;
    }
}
