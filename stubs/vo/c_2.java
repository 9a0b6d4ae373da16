package vo;

import java.util.ArrayList;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON library: JSONObject, handing on to org.json. Nested objects and arrays are handed out as
 * c_2 / a_2 (stored back in place, so later writes reach this object).
 */
public class c_2 extends JSONObject {
    /** JSONObject.NULL */
    public static final Object c = JSONObject.NULL;

    /** The object's own name/value map (live). */
    public final Map<String, Object> a;

    public c_2() {
        super();
        a = map(this);
    }

    public c_2(String json) throws JSONException {
        super(json);
        a = map(this);
    }

    protected c_2(JSONObject source) throws JSONException {
        super(source, names(source));
        a = map(this);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(JSONObject object) {
        try {
            // Library constructors do not fail this way; here every constructor throws
            // IllegalStateException when JSONObject declares no field named nameValuePairs.
            Field field = JSONObject.class.getDeclaredField("nameValuePairs");
            field.setAccessible(true);
            return (Map<String, Object>) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] names(JSONObject source) {
        List<String> out = new ArrayList<>();
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            out.add(it.next());
        }
        return out.toArray(new String[0]);
    }

    static Object adopt(Object value) {
        try {
            if (value instanceof JSONObject && !(value instanceof c_2)) {
                return new c_2((JSONObject) value);
            }
            if (value instanceof JSONArray && !(value instanceof a_2)) {
                return new a_2((JSONArray) value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return value;
    }

    /** opt(name), nested objects and arrays handed out as c_2 / a_2 */
    public Object j(String name) {
        Object value = opt(name);
        // Unlike org.json's opt, which returns a stored value as is, a plain JSONObject or
        // JSONArray is copied into c_2 or a_2 and replaces the stored one.
        Object adopted = adopt(value);
        if (adopted != value) {
            try {
                put(name, adopted);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return adopted;
    }

    /** opt(name) */
    public Object a(String name) {
        return j(name);
    }

    /** optDouble(name), null when absent or not a number */
    public Double e(String name) {
        double value = optDouble(name);
        // optDouble gives NaN when the name is absent or not a number; this returns null then, and
        // also when the value itself reads as NaN.
        return Double.isNaN(value) ? null : value;
    }

    /** optBoolean(name, fallback) */
    public boolean k(String name, boolean fallback) {
        return optBoolean(name, fallback);
    }

    /** optInt(name, fallback) */
    public int l(int fallback, String name) {
        return optInt(name, fallback);
    }

    /** optLong(name, fallback) */
    public long o(long fallback, String name) {
        return optLong(name, fallback);
    }

    /** optString(name, fallback) */
    public String p(String name, String fallback) {
        return optString(name, fallback);
    }

    /** optJSONArray(name) */
    public a_2 m(String name) {
        Object value = j(name);
        return value instanceof a_2 ? (a_2) value : null;
    }

    /** optJSONObject(name) */
    public c_2 n(String name) {
        Object value = j(name);
        return value instanceof c_2 ? (c_2) value : null;
    }

    /** put(name, value) */
    public c_2 r(Object value, String name) {
        try {
            put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** put(name, boolean) */
    public c_2 s(String name, boolean value) {
        return r(value, name);
    }

    /** keys() */
    public Iterator<String> i() {
        return keys();
    }

    /** wrongValueFormatException(key, valueType, value, cause) */
    public static b_2 B(String key, String valueType, Object value, Throwable cause) {
        b_2 e = new b_2("JSONObject[" + JSONObject.quote(key) + "] is not a " + valueType + " (" + value + ").");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
