package ru.pelrotra.talk.models.json.capabilities;

import ru.pelrotra.talk.models.json.GsonJsonMapper;

/** The LoganSquare mapper of Capabilities (stored with each user as JSON); see GsonJsonMapper. */
public final class Capabilities$$JsonObjectMapper extends GsonJsonMapper<Capabilities> {
    public Capabilities$$JsonObjectMapper() {
        super(Capabilities.class);
    }
}
