package app.json;

/** The JSON library's JSONObject under another readable name (a vo.JsonObject2): put(value, name) puts name: value. */
public class JsonObject2 extends vo.JsonObject2 {
    public JsonObject2() {
        super();
    }

    public JsonObject2 put(Object value, String name) {
        r(value, name);
        return this;
    }

    /** (the more specific form, so that two strings are never ambiguous with JSONObject.put(name, value)) */
    public JsonObject2 put(String value, String name) {
        r(value, name);
        return this;
    }
}
