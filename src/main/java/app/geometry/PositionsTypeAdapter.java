/*
 * Gson adapter for nested JSON coordinate arrays. readPositions recurses through the arrays,
 * turning a leaf of numbers into a point and folding child results into larger ud.a_2 values.
 * writePositions walks a geometry's children back into nested arrays. read and write handle the
 * null case themselves and delegate everything else.
 */
package app.geometry;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Iterator;

public class PositionsTypeAdapter extends TypeAdapter {
    public static ud.a_2 readPositions(JsonReader reader) throws IOException {
        ug.i_2 absent = ug.a_2.s;
        ug.i_2 result = absent;
        // Anything but an array here, including a bare number, falls through to the
        // IllegalArgumentException below.
        if (JsonToken.BEGIN_ARRAY == reader.peek()) {
            reader.beginArray();
            if (JsonToken.NUMBER == reader.peek()) {
                // A leaf needs at least two numbers; with only one, the second nextDouble throws.
                // Extra values are skipped, so [1.5, 2.5, 9] reads as the point (1.5, 2.5).
                double nextDouble = reader.nextDouble();
                double nextDouble2 = reader.nextDouble();
                while (JsonToken.END_ARRAY != reader.peek()) {
                    reader.skipValue();
                }
                result = new ug.s_2(new ud.f_2(new td.b_2(nextDouble, nextDouble2)));
            } else if (JsonToken.BEGIN_ARRAY == reader.peek()) {
                ug.i_2 positions = absent;
                while (reader.hasNext()) {
                    ud.a_2 nodeGeometry = PositionsTypeAdapter.readPositions(reader);
                    // While nothing has been built yet, a ud.c_2 child starts a ud.b_2 and a
                    // ud.b_2 child starts a ud.d_2. Every other case goes through h and f on the
                    // current result.
                    if (positions.equals(absent) && (nodeGeometry instanceof ud.c_2)) {
                        positions = new ug.s_2(new ud.b_2(vg.j0_2.p((ud.c_2) nodeGeometry)));
                    } else if (positions.equals(absent) && (nodeGeometry instanceof ud.b_2)) {
                        positions = new ug.s_2(new ud.d_2(vg.j0_2.p((ud.b_2) nodeGeometry)));
                    } else {
                        positions = positions.h(new r6.a0_2(4, nodeGeometry)).f(ug.i_2.c(nodeGeometry));
                    }
                }
                result = positions;
            }
            // Consumes the closing bracket, leaving the caller's reader positioned after this
            // array for the next sibling.
            reader.endArray();
            return (ud.a_2) result.g();
        }
        throw new IllegalArgumentException("The given json is not a valid positions");
    }

    public static void writePositions(JsonWriter writer, ud.a_2 geometry) throws IOException {
        if (geometry == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        if (geometry instanceof ud.f_2) {
            td.b_2 coordinate = ((ud.f_2) geometry).X;
            // Writes exactly two numbers, s then X, the same count that readPositions reads at a
            // leaf.
            writer.value(coordinate.s).value(coordinate.X);
        } else {
            Iterator iterator = geometry.s.iterator();
            while (iterator.hasNext()) {
                PositionsTypeAdapter.writePositions(writer, (ud.a_2) iterator.next());
            }
        }
        writer.endArray();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (JsonToken.NULL == in.peek()) {
            in.nextNull();
            return null;
        } else if (JsonToken.BEGIN_ARRAY == in.peek()) {
            return PositionsTypeAdapter.readPositions(in);
        } else {
            throw new IllegalArgumentException(new StringBuilder("The json must be an array or null: ").append(in.peek()).toString());
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        PositionsTypeAdapter.writePositions(out, (ud.a_2) value);
    }
}
