package ru.pelrotra.talk.models.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Stand-in for the LoganSquare mappers its annotation processor would generate (not run in this
 * build): the JSON of one model class read and written with Gson, under the model's JSON names.
 */
public class GsonJsonMapper<T> extends JsonMapper<T> {
    private static final Gson GSON = new Gson();
    private final Class<T> type;

    protected GsonJsonMapper(Class<T> type) {
        this.type = type;
    }

    @Override
    public T parse(JsonParser parser) throws IOException {
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        StringWriter json = new StringWriter();
        try (JsonGenerator copy = LoganSquare.JSON_FACTORY.createGenerator(json)) {
            copy.copyCurrentStructure(parser);
        }
        return GSON.fromJson(json.toString(), type);
    }

    @Override
    public void parseField(T instance, String fieldName, JsonParser parser) throws IOException {
        parser.skipChildren();
    }

    @Override
    public void serialize(T object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        generator.writeRawValue(GSON.toJson(object));
    }
}
