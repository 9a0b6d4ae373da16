/*
 * Keeps the NcApi client as its only field; the user and chat settings passed to the constructor
 * are not stored.
 */
package app.api;

import app.dispatch4.MapParcelCodec;
import theme.ChatSettingsHolder;
import users.ConversationUser;
import ru.pelrotra.talk.api.NcApi;

public final class ApiSessionHolder {
    public final NcApi ncApi;

    public ApiSessionHolder(NcApi ncApi, ConversationUser conversationUser, ChatSettingsHolder chatSettings) {
        this.ncApi = ncApi;
        kotlin.collections.CollectionsKt.listOf("spreed", "profile", "email");
    }
}
