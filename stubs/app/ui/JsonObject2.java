package app.ui;

/** JSON library JSONObject under a readable name (same type as vo.c_2): app.json.JsonObject2's value-first put, plus optInt taking the fallback first. */
public class JsonObject2 extends app.json.JsonObject2 {
    public JsonObject2() {
        super();
    }

    /** optInt(name, fallback) */
    public int optInt(int fallback, String name) {
        return optInt(name, fallback);
    }
}
