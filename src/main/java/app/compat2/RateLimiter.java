package app.compat2;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.chat.model.ConversationKey;

/** The chat PreferenceStore's delete adapter (kind 1, the only kind built): a ChatBlocks row by its id. */
public final class RateLimiter extends EntityDeleteOrUpdateAdapter<Object> {
    public final int kind;

    public RateLimiter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `ChatBlocks` WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((ConversationKey) entity).getId());
    }
}
