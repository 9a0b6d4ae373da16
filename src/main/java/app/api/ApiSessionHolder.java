package app.api;

import app.dispatch4.MapParcelCodec;
import app.settings.ChatSettings;
import users.ConversationUser;
import ru.pelrotra.talk.api.NcApi;

/**
 * Exposes the NcApi client passed at construction, and the field is final.
 */
public final class ApiSessionHolder {
    public final NcApi ncApi;

    public ApiSessionHolder(NcApi ncApi, ConversationUser conversationUser, ChatSettings chatSettings) {
        this.ncApi = ncApi;
        MapParcelCodec.listOf("spreed", "profile", "email");
    }
}
