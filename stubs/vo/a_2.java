package vo;

import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** JSON library: JSONArray, handing on to org.json. Nested values are handed out as c_2 / a_2. */
public class a_2 extends JSONArray {
    /** The array's own value list (live). */
    public final List<Object> s;

    public a_2() {
        super();
        s = list(this);
    }

    public a_2(String json) throws JSONException {
        super(json);
        s = list(this);
    }

    protected a_2(JSONArray source) throws JSONException {
        super();
        s = list(this);
        for (int i = 0; i < source.length(); i++) {
            put(source.opt(i));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(JSONArray array) {
        try {
            Field field = JSONArray.class.getDeclaredField("values");
            field.setAccessible(true);
            return (List<Object>) field.get(array);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** get(index), nested objects and arrays handed out as c_2 / a_2 */
    public Object g(int index) {
        return at(index);
    }

    /** optJSONObject(index) */
    public c_2 e(int index) {
        Object value = at(index);
        return value instanceof c_2 ? (c_2) value : null;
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
