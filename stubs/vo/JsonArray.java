package vo;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON library JSONArray under a readable name (same type as a_2). */
public class JsonArray extends a_2 {
    public JsonArray() {
        super();
    }

    public JsonArray(String json) throws JSONException {
        super(json);
    }

    protected JsonArray(JSONArray source) throws JSONException {
        super(source);
    }

    /** length() */
    public int getSize() {
        return length();
    }

    /** The array's value list. */
    public List<Object> getItems() {
        return s;
    }

    /** optJSONObject(index) */
    public JsonObject2 objectAt(int index) {
        return getObject(index);
    }

    /** put(index, value) */
    public void set(int index, Object value) {
        try {
            put(index, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** optJSONObject(index) */
    public JsonObject2 getJsonObject(int index) {
        return getObject(index);
    }

    /** optJSONObject(index) */
    public JsonObject2 getObject(int index) {
        // Unlike org.json's optJSONObject, which hands back the stored JSONObject itself, a plain
        // JSONObject here is copied into a JsonObject2 and stored back at index.
        Object value = opt(index);
        if (value instanceof JsonObject2) {
            return (JsonObject2) value;
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        try {
            JsonObject2 object = new JsonObject2((JSONObject) value);
            put(index, object);
            return object;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
