package vo;

import org.json.JSONArray;
import org.json.JSONException;

/** JSON library: JSONArray, handing on to org.json. Nested values are handed out as c_2 / a_2. */
public class a_2 extends JSONArray {
    public a_2() {
        super();
    }

    public a_2(String json) throws JSONException {
        super(json);
    }

    a_2(JSONArray source) throws JSONException {
        super();
        for (int i = 0; i < source.length(); i++) {
            put(source.opt(i));
        }
    }

    /** opt(index), nested objects and arrays handed out as c_2 / a_2 */
    Object at(int index) {
        Object value = opt(index);
        Object adopted = c_2.adopt(value);
        if (adopted != value) {
            try {
                put(index, adopted);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return adopted;
    }
}
