package ru.pelrotra.talk.models.json.capabilities;

import ru.pelrotra.talk.models.json.GsonJsonMapper;

/** The LoganSquare mapper of ServerVersion (stored with each user as JSON); see GsonJsonMapper. */
public final class ServerVersion$$JsonObjectMapper extends GsonJsonMapper<ServerVersion> {
    public ServerVersion$$JsonObjectMapper() {
        super(ServerVersion.class);
    }
}
