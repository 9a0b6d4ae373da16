package ru.pelrotra.talk.models.json.push;

import ru.pelrotra.talk.models.json.GsonJsonMapper;

/** The LoganSquare mapper of PushConfigurationState (stored with each user as JSON); see GsonJsonMapper. */
public final class PushConfigurationState$$JsonObjectMapper extends GsonJsonMapper<PushConfigurationState> {
    public PushConfigurationState$$JsonObjectMapper() {
        super(PushConfigurationState.class);
    }
}
