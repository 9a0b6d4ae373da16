/*
 * LoganSquare type converter between a JSON object of string keys with integer values and a
 * LinkedHashMap, keeping key order. serialize passes the work to writeMap, and parse reads
 * name/value pairs until the closing brace.
 */
package json;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapTypeConverter implements TypeConverter {
    public static void writeMap(LinkedHashMap linkedHashMap, String str, JsonGenerator jsonGenerator) throws IOException {
        // With no generator nothing is written; a null field name writes a bare object with no
        // name before it.
        if (jsonGenerator != null) {
            if (str != null) {
                jsonGenerator.writeFieldName(str);
            }
            jsonGenerator.writeStartObject();
            // A null map still produces an empty object {}.
            if (linkedHashMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str2 = (String) entry.getKey();
                    // Each value is cast to Number and written as an int, so a value of 2.7 would
                    // be written as 2.
                    int intValue = ((Number) entry.getValue()).intValue();
                    jsonGenerator.writeFieldName(str2);
                    jsonGenerator.writeNumber(intValue);
                }
            }
            jsonGenerator.writeEndObject();
        }
    }

    @Override // com.bluelinelabs.logansquare.typeconverters.TypeConverter
    public final Object parse(JsonParser jsonParser) throws IOException {
        // An empty map is returned when the parser is null.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (jsonParser != null) {
            // Each nextToken gives a field name, the next gives its value, and END_OBJECT or end
            // of input stops the loop; {"a":1,"b":2} yields a=1, b=2.
            while (jsonParser.nextToken() != null && jsonParser.getCurrentToken() != JsonToken.END_OBJECT) {
                String text = jsonParser.getText();
                jsonParser.nextToken();
                // A repeated key keeps its first position in the map but takes the later value.
                linkedHashMap.put(text, Integer.valueOf(jsonParser.getIntValue()));
            }
        }
        return linkedHashMap;
    }

    @Override // com.bluelinelabs.logansquare.typeconverters.TypeConverter
    public final void serialize(Object obj, String str, boolean z, JsonGenerator jsonGenerator) throws IOException {
        writeMap((LinkedHashMap) obj, str, jsonGenerator);
    }
}
