package app.ui;

/** JSON library JSONObject under a readable name (same type as vo.c_2), with put taking the value first. */
public class JsonObject2 extends vo.JsonObject2 {
    public JsonObject2() {
        super();
    }

    /** put(name, value) */
    public JsonObject2 put(Object value, String name) {
        r(value, name);
        return this;
    }

    /** put(name, value) for a text value */
    public JsonObject2 put(String value, String name) {
        r(value, name);
        return this;
    }

    /** optInt(name, fallback) */
    public int optInt(int fallback, String name) {
        return optInt(name, fallback);
    }
}
