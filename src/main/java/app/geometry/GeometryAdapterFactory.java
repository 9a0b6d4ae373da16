/*
 * Gson factory that picks an adapter by raw type, checking td.e_2, ud.a_2, td.c_2 and td.d_2 in
 * that order, so a type that matches several of them gets the first match.
 */
package app.geometry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class GeometryAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (td.e_2.class.isAssignableFrom(typeToken.getRawType())) {
            return new MailTextUtils(gson, 2);
        }
        if (ud.a_2.class.isAssignableFrom(typeToken.getRawType())) {
            return new PositionsTypeAdapter();
        }
        if (td.c_2.class.isAssignableFrom(typeToken.getRawType())) {
            return new MailTextUtils(gson, 0);
        }
        if (td.d_2.class.isAssignableFrom(typeToken.getRawType())) {
            return new MailTextUtils(gson, 1);
        }
        // Returning null lets Gson try its other factories for unrelated types.
        return null;
    }
}
