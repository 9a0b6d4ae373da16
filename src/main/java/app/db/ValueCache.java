package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.chat.model.ConversationKey;

/**
 * A DAO's insert adapter, made once by each DAO owner (kind 0 SyncRepository, 1 DaoDependencies,
 * 9 the chat PreferenceStore). Only kind 9's table is known (ChatBlocks); nothing inserts through
 * kinds 0 and 1, and no caller shows their rows, so they have no statement.
 */
public final class ValueCache extends EntityInsertAdapter<Object> {
    public final int kind;

    public ValueCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind != 9) {
            throw new UnsupportedOperationException("no insert statement for kind " + kind);
        }
        return "INSERT OR REPLACE INTO `ChatBlocks` (`id`,`internalConversationId`,`threadId`,`newestMessageId`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        ConversationKey block = (ConversationKey) entity;
        statement.bindLong(1, block.getId());
        statement.bindText(2, block.getInternalConversationId());
        if (block.getThreadId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, block.getThreadId());
        }
        statement.bindLong(4, block.getNewestMessageId());
    }
}
